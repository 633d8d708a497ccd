package com.cyrolio.audio.ui.mylibrary

/**
 * An episode-kind type with the string podcast_episode, which has no dispatcher branch.
 */
data object PodcastEpisodes : LibraryEntityType.EpisodeEntityType("podcast_episode")

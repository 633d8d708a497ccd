package com.cyrolio.audio.ui.mylibrary

/**
 * An episode-kind type with the string listenagain, which has no dispatcher branch.
 */
data object RadioEpisodes : LibraryEntityType.EpisodeEntityType("listenagain")

package com.cyrolio.audio.ui.mylibrary

/**
 * A show-kind type whose string matches the dispatcher's podcast branch.
 */
data object PodcastShows : LibraryEntityType.ShowEntityType("podcast")

package com.cyrolio.audio.ui.mylibrary

/**
 * A show-kind type whose string matches the dispatcher's radio-show branch.
 */
data object RadioShows : LibraryEntityType.ShowEntityType("listenagain_show")

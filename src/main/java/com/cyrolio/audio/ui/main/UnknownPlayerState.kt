package com.cyrolio.audio.ui.main

/** État vide, sans contenu ni progression. */
data object UnknownPlayerState : PlayerUiInfo(
    playable = null,
    errorRes = 0,
    progress = 0f,
    listenTagLabel = "",
    listenTagContentDescription = "",
    title = "",
    info = "",
    title2 = "",
    info2 = "",
    subtitle = "",
    showType = null,
    hasPodcastNext = false,
) {
    /**
     * Prints as "Unknown" instead of the data object's default, "UnknownPlayerState", keeping logs
     * short.
     */
    override fun toString(): String = "Unknown"
}

/*
 * A fixed PlayerUiInfo value with no playable, no show or now-playing, empty texts and images, and
 * zero progress.
 */
package com.cyrolio.audio.ui.main

/** État vide, sans contenu ni progression. */
data object UnknownPlayerState : PlayerUiInfo(
    playable = null,
    showId = null,
    linearProgress = 0f,
    maxiTopImage = "",
    maxiTitle = "",
    maxiSubtitle = "",
    miniTitle = "",
    miniSubtitle = "",
    miniImage = "",
    maxiImage = "",
    nowPlaying = null,
    isPremium = false,
) {
    /**
     * Replaces the data object's generated toString with the short label Unknown.
     */
    override fun toString(): String = "Unknown"
}

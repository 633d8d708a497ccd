package app.podcast

import adplayer.AdPlayer
import com.ad.core.podcast.DownloadCondition

/**
 * The adPlayerInstance argument is accepted but not stored; the other three values are kept as
 * given.
 */
class AdPodcastManagerSettings constructor(
    @Suppress("UNUSED_PARAMETER") adPlayerInstance: AdPlayer?,
    val conditions: Set<DownloadCondition>,
    val automaticallySecureConnectionForAdURL: Boolean,
    val automaticallyManageAudioFocus: Boolean
) {
    // The passed player instance is not retained; this always reports null.
    val adPlayerInstance: AdPlayer? = null

    /**
     * Prints all four properties in declaration order, with adPlayerInstance shown as null.
     */
    override fun toString() = StringBuilder("AdPodcastManagerSettings ")
        .append("(")
        .append("adPlayerInstance = $adPlayerInstance, ")
        .append("conditions = $conditions, ")
        .append("automaticallySecureConnectionForAdURL = $automaticallySecureConnectionForAdURL, ")
        .append("automaticallyManageAudioFocus = ")
        .append(automaticallyManageAudioFocus)
        .append(')')
        .toString()
}

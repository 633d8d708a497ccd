/*
 * Immutable holder of podcast ad manager options: an optional ad player, the download conditions,
 * and flags for securing ad URLs and managing audio focus.
 */
package app.podcast

import adplayer.AdPlayer
import com.ad.core.podcast.DownloadCondition

/**
 * All four values are kept as given.
 */
class AdPodcastManagerSettings constructor(
    adPlayerInstance: AdPlayer?,
    val conditions: Set<DownloadCondition>,
    val automaticallySecureConnectionForAdURL: Boolean,
    val automaticallyManageAudioFocus: Boolean
) {
    /**
     * Assigned from the constructor parameter in the body, but it behaves as a plain read-only
     * property and may be null.
     */
    val adPlayerInstance: AdPlayer? = adPlayerInstance

    /**
     * Prints all four properties in declaration order.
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

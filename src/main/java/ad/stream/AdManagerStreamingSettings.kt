/*
 * Bundles the options for ad streaming: an optional player instance, a video view id, and flags
 * for enqueueing, DVR, secure ad URLs and audio focus.
 */
package ad.stream

import ad.media.AdPlayer

class AdManagerStreamingSettings(
    var adPlayerInstance: AdPlayer?,
    val enqueueEnabled: Boolean,
    val videoViewId: Int?,
    val dvrEnabled: Boolean,
    val automaticallySecureConnectionForAdURL: Boolean,
    val automaticallyManageAudioFocus: Boolean,
) {
    /**
     * The text form prints null in place of the player instance and leaves dvrEnabled out.
     */
    override fun toString(): String {
        return "AdManagerStreamingSettings (adPlayerInstance = null, enqueueEnabled = $enqueueEnabled, videoViewId = $videoViewId, automaticallySecureConnectionForAdURL = $automaticallySecureConnectionForAdURL, automaticallyManageAudioFocus = $automaticallyManageAudioFocus)"
    }
}

/*
 * Receives text messages from a Cast session, extracts a metadata URL from each with
 * CastPlaybackController.decodeMetadataMessageForUrl, and passes the result, which may be null, to
 * the InbandMetadataManager.
 */
package app.player

import com.google.android.gms.cast.Cast
import com.cyrolio.audio.playback.InbandMetadataManager
import com.cyrolio.data.util.ErrorLogger
import com.google.android.gms.cast.CastDevice

internal class CastMessageListener(
    private val metadataManager: InbandMetadataManager,
) : Cast.MessageReceivedCallback {

    override fun onMessageReceived(device: CastDevice, namespace: String, message: String) {
        // Any failure, including malformed JSON, is logged and not rethrown.
        try {
            val url = CastPlaybackController.decodeMetadataMessageForUrl(message)
            metadataManager.setMetadataUrl(url)
        } catch (e: Throwable) {
            ErrorLogger.logError("RayoCastPlayer", null, e, true)
        }
    }
}

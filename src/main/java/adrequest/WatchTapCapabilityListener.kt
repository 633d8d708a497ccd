/*
 * Resumes a suspended coroutine with true, false or null, depending on which capability reply path
 * arrives through the message client.
 */
package adrequest

import com.google.android.gms.wearable.MessageClient
import wearable.MessageEvent
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation

class WatchTapCapabilityListener(private val client: MessageClient, private val continuation: CancellableContinuation<Boolean?>) : MessageClient.OnMessageReceivedListener {
    override fun onMessageReceived(messageEvent: MessageEvent) {
        // Unregisters before resuming, so a later message cannot resume this continuation again,
        // which would throw.
        client.removeListener(this)
        when (messageEvent.path) {
            "/watch-tap-tap_capability_true" -> {
                continuation.resume(true)
            }
            "/watch-tap-tap_capability_false" -> {
                continuation.resume(false)
            }
            else -> {
                continuation.resume(null)
            }
        }
    }

}

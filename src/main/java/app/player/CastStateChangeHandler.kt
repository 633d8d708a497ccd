/*
 * Reacts to Cast connection changes from the shared CastContext. On connect it attaches the
 * controller's message listener to the current session for METADATA_NAMESPACE and sets
 * play-when-ready. On disconnect it detaches the listener and reloads the remote item at the last
 * known position, and it ignores all other states.
 */
package app.player

import com.google.android.gms.cast.framework.CastSession
import com.google.android.gms.cast.framework.CastState
import com.google.android.gms.cast.framework.CastStateListener
import com.cyrolio.data.util.ErrorLogger
import java.io.IOException
import java.util.concurrent.TimeUnit

internal class CastStateChangeHandler(
    val controller: CastPlaybackController,
) : CastStateListener {

    fun registerMessageCallback(castSession: CastSession?) {
        try {
            // A null session skips registration. Only IOException is caught, so other exceptions
            // reach the caller.
            castSession?.setMessageReceivedCallbacks(
                CastPlaybackController.METADATA_NAMESPACE,
                controller.castMessageListener
            )
        } catch (e: IOException) {
            ErrorLogger.logError(
                "RayoCastPlayer",
                "Failed attaching cast metadata listener",
                e,
                true
            )
        }
    }

    /**
     * Removes session callback.
     */
    fun removeMessageCallback(castSession: CastSession?) {
        try {
            castSession?.removeMessageReceivedCallbacks(CastPlaybackController.METADATA_NAMESPACE)
        } catch (e: IOException) {
            ErrorLogger.logError("RayoCastPlayer", null, e, true)
        }
    }

    override fun onCastStateChanged(state: Int) {
        when (state) {
            CastState.CONNECTED -> {
                val session = controller.castContext.sessionManager.currentCastSession
                registerMessageCallback(session)
                controller.setPlayWhenReady(true)
            }

            CastState.NOT_CONNECTED -> {
                // Read before anything reloads the item. Whole seconds become milliseconds, so 42
                // s resumes at 42000 ms and any fraction of a second is lost.
                val currentPosition = TimeUnit.SECONDS.toMillis(controller.positionInSeconds)
                removeMessageCallback(controller.castContext.sessionManager.currentCastSession)
                // If the remote client no longer reports an item, nothing is reloaded or prepared.
                controller.currentMediaItem?.let {
                    controller.setMediaItem(it, currentPosition)
                    controller.prepare()
                }
            }

            CastState.NO_DEVICES_AVAILABLE -> { /* ignore */
            }

            CastState.CONNECTING -> { /* ignore */
            }

            else -> { /* ignore */
            }
        }
    }
}

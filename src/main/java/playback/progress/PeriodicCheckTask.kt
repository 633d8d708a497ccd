package playback.progress

import java.lang.ref.WeakReference

/**
 * Periodic task that checks the player state and volume every 300 ms.
 */
internal class PeriodicCheckTask(val continuousPlayHandlerImpl: WeakReference<ContinuousPlayHandlerImpl>) : Runnable {

    override fun run() {
        // Once the handler is collected, the task stops without posting itself again.
        val handler = continuousPlayHandlerImpl.get() ?: return

        handler.checkNow()
        handler.checkVolume()

        // Reposting itself keeps the check running every 300 ms.
        handler.handler.postDelayed(this, 300)
    }
}

/*
 * Stops a work item if its token is not cancelled within timeoutMillis, which defaults to 90
 * minutes (5,400,000 ms). track keeps a type-0 CallbackRunnable per token in pending and schedules
 * it, and cancel removes and unschedules that same instance.
 */
package app.callbacks

import androidx.work.RunnableScheduler
import androidx.work.impl.StartStopToken
import androidx.work.impl.WorkLauncher
import java.util.LinkedHashMap
import java.util.concurrent.TimeUnit

class WorkTimeoutTracker @JvmOverloads constructor(
    val runnableScheduler: RunnableScheduler,
    val launcher: WorkLauncher,
    val timeoutMillis: Long = TimeUnit.MINUTES.toMillis(90)
) {
    val lock = Any()
    val pending = LinkedHashMap<StartStopToken, Runnable>()

    fun track(token: StartStopToken) {
        lateinit var timeoutRunnable: Runnable

        timeoutRunnable = CallbackRunnable(0, this, token)

        synchronized(lock) { pending[token] = timeoutRunnable }
        runnableScheduler.scheduleWithDelay(timeoutMillis, timeoutRunnable)
    }

    fun cancel(token: StartStopToken) {
        val runnable: Runnable? =
            synchronized(lock) { pending.remove(token) }
        if (runnable != null) {
            runnableScheduler.cancel(runnable)
        }
    }
}

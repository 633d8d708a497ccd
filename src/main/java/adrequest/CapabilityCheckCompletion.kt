/*
 * Handles a wearable task's completion. On success it builds a WatchTapTapSender inside
 * runBlocking, which blocks the calling thread. On failure it detaches the reply listener and
 * resumes the waiting coroutine with null.
 */
package adrequest

import android.content.Context
import com.obleno.core.advertising.WatchTapTapSender
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.android.gms.wearable.MessageClient
import wearable.h0_2
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.runBlocking

internal class CapabilityCheckCompletion(
    private val client: MessageClient,
    private val listener: WatchTapCapabilityListener,
    private val continuation: CancellableContinuation<Boolean?>,
    private val context: Context,
    private val handler: h0_2
) : OnCompleteListener<Any?> {
    override fun onComplete(task: Task<Any?>) {
        if (task.isSuccessful) {
            runBlocking {
                 WatchTapTapSender(context, handler)
            }
        } else {
            // Detaching first stops the listener from resuming the same continuation a second
            // time.
            client.removeListener(listener)
            continuation.resume(null)
        }
    }
}

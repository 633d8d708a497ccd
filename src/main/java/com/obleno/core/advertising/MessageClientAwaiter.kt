/*
 * Suspends on the Wearable message client until it yields a nullable Boolean; the listener and the
 * registration-completion callback both receive the continuation, so either may resume it.
 */
package com.obleno.core.advertising

import adrequest.CapabilityCheckCompletion
import adrequest.WatchTapCapabilityListener
import android.content.Context
import wearable.Node
import com.google.android.gms.wearable.Wearable
import kotlinx.coroutines.suspendCancellableCoroutine

internal class MessageClientAwaiter(
    private val context: Context,
    private val node: Node
) {
    suspend fun await(): Boolean? = suspendCancellableCoroutine { cont ->
        val client = Wearable.getMessageClient(context)
        val listener = WatchTapCapabilityListener(client, cont)
        client.addListener(listener)
            .addOnCompleteListener(CapabilityCheckCompletion(client, listener, cont, context, node))
        // Cancellation detaches the listener so it does not stay registered after the coroutine
        // stops waiting.
        cont.invokeOnCancellation { client.removeListener(listener) }
    }
}

/*
 * Sends the watch tap-tap capability path as a message addressed to the node's ID through a
 * DetectorContext built from the context.
 */
package com.obleno.core.advertising

import android.content.Context
import wearable.Node
import messaging.DetectorContext

internal class WatchTapTapSender(
    private val context: Context,
    private val node: Node
) {
    suspend fun send() {
        val detectorContext = DetectorContext(context)
        detectorContext.sendMessage("/get_watch-tap-tap_capability", node.id)
    }
}

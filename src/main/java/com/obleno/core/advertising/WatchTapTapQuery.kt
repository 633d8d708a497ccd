/*
 * Asks the helper whether the node has the watch tap-tap capability, turning any thrown Exception
 * into null instead of propagating it.
 */
package com.obleno.core.advertising

import adrequest.AdRequestUrl
import android.content.Context
import wearable.Node

class WatchTapTapQuery(
    private val helper: AdRequestUrl,
    private val context: Context,
    private val node: Node
) {
    suspend fun query(): Boolean? = try {
        helper.queryWatchTapTapCapability(context, node)
    } catch (e: Exception) {
        null
    }
}

/*
 * Type 0 becomes INITIALIZED and any other value UPDATED; the config is sent only when a listener
 * exists.
 */
package com.obleno.core.M

import com.obleno.core.zc.ZCEventType
import com.obleno.core.zc.model.ZCConfig
import app.valvabex.ZCEventListener

fun notifyZcEventLambda(eventType: Int, listener: ZCEventListener?, config: ZCConfig) {
    val event = if (eventType == 0) ZCEventType.INITIALIZED else ZCEventType.UPDATED
    listener?.onReceiveZCEvent(config, event)
}

/*
 * Describes a tracked event by name, time, optional view id and properties, built from a stored
 * event entity.
 */
package com.welredor.android.debug

import com.welredor.android.event.db.model.EventEntity
import java.util.Date

data class EventTracked(
    override val name: String,
    override val time: Date,
    override val viewId: String?,
    override val properties: Map<String, Any>
) : DebugEvent {
    companion object {
        internal fun from(event: EventEntity): EventTracked {
            // Arguments are positional and must follow the constructor order.
            return EventTracked(
                event.c,
                event.d,
                event.f,
                event.h
            )
        }
    }
}

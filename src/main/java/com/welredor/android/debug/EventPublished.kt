/*
 * Describes a sent event by its name, time, optional view id, properties and the server's response
 * status. The companion builds one from a stored event entity plus that response.
 */
package com.welredor.android.debug

import com.welredor.android.event.db.model.EventEntity
import java.util.Date

data class EventPublished(
    override val name: String,
    override val time: Date,
    override val viewId: String?,
    override val properties: Map<String, Any>,
    val serverResponse: StatusProvider
) : DebugEvent {
    companion object {
        internal fun from(event: EventEntity, serverResponse: StatusProvider): EventPublished {
            // Arguments are positional, so they must follow the constructor's parameter order.
            return EventPublished(
                event.c,
                event.d,
                event.f,
                event.h,
                serverResponse
            )
        }
    }
}

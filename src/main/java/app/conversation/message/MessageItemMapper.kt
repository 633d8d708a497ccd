/*
 * Maps a REST MessageItemDto to a MessageItem, passing most values through by position.
 */
package app.conversation.message

import zendesk.conversationkit.android.internal.rest.model.MessageItemDto
import zendesk.conversationkit.android.model.MessageItem
import zendesk.conversationkit.android.model.MessageItemSize
import zendesk.conversationkit.android.model.toAction

/**
 * Null toAction results are dropped, and the size is LARGE only for exactly "large", otherwise
 * COMPACT.
 */
fun MessageItemDto.toItem(): MessageItem {
    return MessageItem(
        this.a,
        this.b,
        this.c.mapNotNull { it.toAction() },
        if (this.d == "large") MessageItemSize.LARGE else MessageItemSize.COMPACT,
        this.e,
        this.f,
        this.g
    )
}

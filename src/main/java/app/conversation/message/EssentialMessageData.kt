/*
 * Gathers nine fields of a conversation-kit Message into a data class whose generated equals,
 * hashCode and toString cover just those values.
 */
package app.conversation.message

import java.time.LocalDateTime
import zendesk.conversationkit.android.model.Author
import zendesk.conversationkit.android.model.Message
import zendesk.conversationkit.android.model.MessageContent
import zendesk.conversationkit.android.model.MessageStatus

data class EssentialMessageData(
    val id: String,
    val author: Author,
    val status: MessageStatus,
    val received: LocalDateTime,
    val created: LocalDateTime?,
    val content: MessageContent,
    val metadata: Map<String, Any>?,
    val sourceId: String?,
    val localId: String
) {
    /**
     * Arguments are positional, so id and localId, both String, would still compile if swapped;
     * keep this order matched to the primary constructor.
     */
    constructor(message: Message) : this(
        message.id,
        message.author,
        message.status,
        message.received,
        message.created,
        message.content,
        message.metadata,
        message.sourceId,
        message.localId
    )
}

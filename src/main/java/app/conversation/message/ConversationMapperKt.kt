/*
 * Converts REST conversation objects into the Conversation model. A full response supplies the
 * user map, message list, mms flag and metadata, then calls the ConversationDto conversion. A bare
 * ConversationDto can also be converted with default values. A separate extension rebuilds an
 * existing Conversation's l list through enrichFormResponseFields.
 */
package app.conversation.message

import app.url.toLocalDateTime
import zendesk.conversationkit.android.internal.rest.model.AppUserDto
import zendesk.conversationkit.android.internal.rest.model.ConversationDto
import zendesk.conversationkit.android.internal.rest.model.ConversationResponseDto
import zendesk.conversationkit.android.internal.rest.model.MessageDto
import zendesk.conversationkit.android.model.Conversation
import zendesk.conversationkit.android.model.ConversationStatus
import zendesk.conversationkit.android.model.ConversationType
import zendesk.conversationkit.android.model.enrichFormResponseFields
import zendesk.conversationkit.android.model.toMessage

@Suppress("ComplexMethod", "LongMethod")
fun ConversationResponseDto.toConversation(currentUserId: String): Conversation {
    // Adding the pair keeps every entry of e and adds d under the key d.a; if e already holds that
    // key, d replaces its value.
    val users = this.e + (this.d.a to this.d)
    // A null c counts as false.
    val mms = this.c ?: false
    val metadata = this.a.m
    return this.a.toConversation(currentUserId, users, this.b, mms, metadata)
}

@Suppress("LongParameterList", "ComplexMethod", "LongMethod")
fun ConversationDto.toConversation(
    currentUserId: String,
    users: Map<String, AppUserDto> = emptyMap(),
    dtoMessages: List<MessageDto>? = this.k,
    mms: Boolean = false,
    metadata: Map<String, Any>? = null
): Conversation {
    // Any value other than exactly "personal", null included, gives GROUP.
    val conversationType = if (this.e == "personal") ConversationType.PERSONAL else ConversationType.GROUP
    val tags = this.g ?: emptyList()
    val createdAt = this.h.toLocalDateTime()
    // Null when j is null or no entry's b equals currentUserId; if several match, the first one
    // wins.
    val mainParticipant = this.j?.firstOrNull { it.b == currentUserId }?.toParticipant()
    val participants = this.j?.map { it.toParticipant() } ?: emptyList()
    val messages = dtoMessages?.map { it.toMessage() } ?: emptyList()
    // Only "active" maps to ACTIVE; every other value becomes IDLE.
    val status = if (this.l == "active") ConversationStatus.ACTIVE else ConversationStatus.IDLE
    val updatedAt = this.o.toLocalDateTime()

    // These arguments are positional, so their order must follow Conversation's constructor.
    return Conversation(this.a, this.b, this.c, this.d, conversationType, this.f, tags,
        createdAt, this.i, mainParticipant, participants, messages, mms, status, metadata, this.n, updatedAt)
}

internal fun Conversation.enrichFormResponseFields(): Conversation {
    return this.copy(l = this.l.map { it.enrichFormResponseFields(this) })
}

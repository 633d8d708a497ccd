/*
 * Converts a ParticipantDto into a Participant, turning a null unreadCount into 0 and converting
 * lastRead with toLocalDateTime.
 */
package app.conversation.message

import app.url.toLocalDateTime
import zendesk.conversationkit.android.internal.rest.model.ParticipantDto
import zendesk.conversationkit.android.model.Participant

fun ParticipantDto.toParticipant(): Participant = Participant(
    id = id,
    userId = userId,
    unreadCount = unreadCount ?: 0,
    lastRead = lastRead.toLocalDateTime()
)

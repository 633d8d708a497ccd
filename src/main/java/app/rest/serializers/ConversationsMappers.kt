/*
 * Converts a conversations response into a ConversationsPagination: each conversation goes through
 * toConversation for currentUserId, then enrichFormResponseFields, and pagination.hasMore is
 * copied over.
 */
package app.rest.serializers

import mapping.enrichFormResponseFields
import mapping.toConversation
import zendesk.conversationkit.android.internal.rest.model.ConversationsResponseDto
import zendesk.conversationkit.android.model.ConversationsPagination

internal fun ConversationsResponseDto.toConversationsPagination(currentUserId: String) =
    ConversationsPagination(
        conversations.map { it.toConversation(currentUserId).enrichFormResponseFields() },
        pagination.hasMore
    )

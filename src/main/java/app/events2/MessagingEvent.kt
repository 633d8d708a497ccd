package app.events2

import zendesk.android.events.ConnectionStatus

/**
 * Sealed, so a when over the event type must cover every subclass listed here. Adding a subclass
 * breaks such exhaustive checks until they handle it.
 */
sealed class MessagingEvent {
    /**
     * This event will be triggered when the Messaging Service fails to authenticate when attempting to connect
     * to Zendesk.
     *
     * @param error a [Throwable] object that encapsulates the cause of the authentication failure.
     */
    data class AuthenticationFailed(val error: Throwable) : MessagingEvent()

    /**
     * This event will be triggered when the SDK has not been able to add the last message that was requested
     * to be sent.
     *
     * @param cause a [Throwable] object that encapsulates the error cause.
     */
    data class SendMessageFailed(val cause: Throwable) : MessagingEvent()

    /**
     * This event will be triggered when the status of the connection with Zendesk changes
     *
     * @param connectionStatus a [ConnectionStatus] containing the current status
     */
    data class ConnectionStatusChanged(
        val connectionStatus: ConnectionStatus
    ) : MessagingEvent()

    /**
     * This event will be triggered when the user responds to a field that is invalid
     *
     * @param errors a List of [Throwable] objects, each describing why a field is invalid.
     */
    data class FieldValidationFailed(val errors: List<Throwable>) : MessagingEvent()

    /**
     * This event will be triggered when the unread message count changes
     *
     * @param currentUnreadCount an [Int] containing the number of unread messages
     */
    data class UnreadMessageCountChanged(val currentUnreadCount: Int): MessagingEvent()

    /**
     * This event carries only the conversation id as a String, with no other details.
     */
    data class ConversationAdded(val conversationId: String) : MessagingEvent()
}

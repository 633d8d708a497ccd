package app.conversation.message

import zendesk.conversationkit.android.model.CaldaVel

/**
 * NotificationCannotBeDisplayed carries a failure. Every other case carries the CaldaVel
 * it concerns.
 */
sealed class ProactiveEvent {
    data class NotificationCannotBeDisplayed(val reason: Throwable) : ProactiveEvent()
    data class ConversationHasBeenRepliedTo(val caldaVel: CaldaVel) : ProactiveEvent()
    data class NotificationHasBeenClicked(val caldaVel: CaldaVel) : ProactiveEvent()
    data class NotificationHasBeenDisplayed(val caldaVel: CaldaVel) : ProactiveEvent()
    data class NotificationWillDisplay(val caldaVel: CaldaVel) : ProactiveEvent()
}

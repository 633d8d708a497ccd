/*
 * Turns conversation events into wait-time states for the controller's tracked conversation.
 * Activity events set the state from the activity kind, and business activity carries an optional
 * response-time range. Conversation updates map the status name, keeping the earlier response time
 * only when already queued. Events for other conversations or of other kinds leave the state
 * unchanged.
 */
package app.waittime

import kotlin.NoWhenBranchMatchedException
import kotlinx.coroutines.flow.update
import zendesk.conversationkit.android.ConversationKitEvent
import zendesk.conversationkit.android.ConversationKitEventListener
import zendesk.conversationkit.android.model.ActivityData

class WaitTimeEventListener(private val controller: WaitTimeController) : ConversationKitEventListener {
    override fun onEvent(event: ConversationKitEvent) {
        val stateFlow = controller.stateFlow
        when (event) {
            is ConversationKitEvent.a_2 -> {
                val message = event.a
                if (message.a == controller.conversationId) {
                    when (message.b) {
                        // Private and lead activity, like a null kind, leave the state as it was.
                        ActivityData.PRIVATE -> {}
                        ActivityData.LEAD -> {}
                        ActivityData.SYSTEM -> {
                            stateFlow.update { WaitTimeState.Unknown }
                        }
                        ActivityData.APPUSER -> {
                            stateFlow.update { WaitTimeState.Assigned }
                        }
                        ActivityData.BUSINESS -> {
                            val value = message.h
                            // The value's b becomes the lower bound and its a the upper bound. A
                            // null value gives Unknown rather than Queued.
                            val responseTime = if (value != null) ResponseTime(
                                lower = value.b,
                                upper = value.a
                            ) else null
                            stateFlow.update {
                                if (responseTime != null) WaitTimeState.Queued(responseTime) else WaitTimeState.Unknown
                            }
                        }
                        null -> {}
                    }
                }
            }
            is ConversationKitEvent.g_2 -> {
                val conversation = event.a
                if (conversation.a == controller.conversationId) {
                    // QUEUED reuses the prior range only if the state was already Queued, so
                    // Assigned followed by QUEUED yields Unknown. An unrecognised status name
                    // throws.
                    stateFlow.update {
                        // Conversation status: UNKNOWN, QUEUED or ASSIGNED
                        when (event.a.p.name) {
                            "UNKNOWN" -> WaitTimeState.Unknown
                            "QUEUED" -> (it as? WaitTimeState.Queued)?.responseTime?.let { responseTime ->
                                WaitTimeState.Queued(responseTime = responseTime.copy())
                            } ?: WaitTimeState.Unknown
                            "ASSIGNED" -> WaitTimeState.Assigned
                            else -> throw NoWhenBranchMatchedException()
                        }
                    }
                }
            }
            else -> {}
        }
    }
}

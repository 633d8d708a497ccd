/*
 * Tracks one conversation's wait-time state. The event listener writes to the mutable flow while
 * observers read its read-only view. subscribe and unsubscribe attach and detach that listener.
 */
package app.waittime

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import zendesk.conversationkit.android.ConversationKit

class WaitTimeController(private val conversationKit: ConversationKit) {
    /**
     * The listener ignores events whose conversation id differs from this value.
     */
    var conversationId: String? = null
    val stateFlow = MutableStateFlow<WaitTimeState>(WaitTimeState.Unknown)
    val waitTimeBannerState = stateFlow.asStateFlow()

    private val listener = WaitTimeEventListener(this)

    fun subscribe() {
        conversationKit.addEventListener(listener)
    }

    fun unsubscribe() {
        conversationKit.removeEventListener(listener)
    }

    fun updateConversationId(conversationId: String) {
        this.conversationId = conversationId
    }
}

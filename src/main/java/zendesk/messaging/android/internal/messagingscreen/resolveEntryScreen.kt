package zendesk.messaging.android.internal.messagingscreen

import kotlinx.coroutines.flow.update
import zendesk.messaging.android.internal.MessagingEntryPointHandler

/**
 * Calls [MessagingEntryPointHandler.resolveEntryPoint] and updates [MessagingScreenViewModel.state]
 * to reflect the resolved screen: [MessagingScreenState.LoadedState] for a conversation screen
 * entry point, otherwise [MessagingScreenState.BenefitCards] for the resolved entry point.
 */
internal suspend fun MessagingScreenViewModel.resolveEntryScreen() {
    // Resolved before update because the update lambda can run more than once under contention,
    // which would repeat this call.
    val destination = entryPointHandler.resolveEntryPoint()
    state.update {
        // The previous state is ignored; the new state depends only on destination.
        if (destination is MessagingEntryPoint.ConversationScreenEntryPoint) {
            MessagingScreenState.LoadedState(
                conversationId = destination.conversationId,
            )
        } else {
            MessagingScreenState.BenefitCards(entryPoint = destination)
        }
    }
}

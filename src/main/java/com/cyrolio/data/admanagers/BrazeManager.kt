/*
 * Wraps the Braze SDK for content cards, user identity and on/off switching. Other code collects
 * cardsFlow for card updates, while refreshCards asks Braze for a fresh copy and the flow then
 * delivers it. Each method looks up the shared Braze instance through the stored context.
 * Disabling the SDK also wipes its stored data.
 */
package com.cyrolio.data.admanagers

import android.content.Context
import com.braze.Braze
import com.braze.events.ContentCardsUpdatedEvent
import com.braze.events.IEventSubscriber
import com.braze.models.cards.Card
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.channelFlow
import app.model.User

class BrazeManager(private val context: Context) {

    companion object

    @OptIn(ExperimentalCoroutinesApi::class)
    fun cardsFlow(): Flow<List<Card>> = channelFlow {
        // When Braze is disabled, the flow emits a single empty list and completes without
        // subscribing, so collectors are not left waiting.
        if (Braze.isDisabled) {
            trySend(emptyList())
            return@channelFlow
        }
        val currentCards = Braze.getInstance(context).getCachedContentCards() ?: emptyList()
        // The cached cards go out first, and every later update then sends the full card list
        // rather than a change set.
        trySend(currentCards)
        val subscriber = IEventSubscriber<ContentCardsUpdatedEvent> {
            trySend(it.allCards)
        }
        Braze.getInstance(context).subscribeToContentCardsUpdates(subscriber)
        // awaitClose keeps the flow open until the collector cancels, and only then removes the
        // subscriber, so updates never outlive collection.
        awaitClose {
            Braze.getInstance(context).removeSingleSubscription(subscriber, ContentCardsUpdatedEvent::class.java)
        }
    }

    fun dismissAllCardVariants(bauerId: String) {
        val cards = Braze.getInstance(context).getCachedContentCards() ?: emptyList()
        for (card in cards) {
            // Cards without a "bauerid" extra never match, and every matching cached card is
            // dismissed, not just the first.
            if (card.extras["bauerid"] == bauerId) {
                card.isDismissed = true
            }
        }
    }

    fun refreshCards() {
        Braze.getInstance(context).requestContentCardsRefresh()
    }

    fun setUser(user: User) {
        if (Braze.isDisabled) return
        // The user is changed only when Braze reports no current user id (null or empty), so an
        // already identified user is never replaced.
        if (Braze.getInstance(context).currentUser?.userId.isNullOrEmpty()) {
            Braze.getInstance(context).changeUser(user.id.value)
        }
    }

    fun setEnabled(enabled: Boolean) {
        if (enabled) {
            Braze.enableSdk(context)
            refreshCards()
        } else {
            Braze.disableSdk(context)
            Braze.wipeData(context)
        }
    }
}

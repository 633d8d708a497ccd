package com.cyrolio.data.network.pusher

import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * Manages Pusher channel subscriptions with reference counting and thread-safety.
 *
 * @param subscribe The action to perform when subscribing to a channel
 * @param unsubscribe The action to perform when unsubscribing from a channel
 */
internal class SubscriptionManager(
    private val subscribe: (String) -> Unit,
    private val unsubscribe: (String) -> Unit
) {
    /**
     * The mutex makes the count read, the subscribe or unsubscribe call and the write one step, so
     * two collectors of a new channel subscribe only once.
     */
    private val mutex = Mutex()
    private val subscriptions = ConcurrentHashMap<String, Int>()

    /**
     * Increments the subscription count for the given channel and performs the subscribe action if needed.
     * @param channelName The name of the channel to subscribe to
     * @return The new subscription count
     */
    internal suspend fun addSubscription(channelName: String): Int = mutex.withLock {
        val count = subscriptions.getOrDefault(channelName, 0)
        if (count == 0) {
            // Only the 0 to 1 transition subscribes.
            subscribe(channelName)
        }
        subscriptions[channelName] = count + 1
        subscriptions.getOrDefault(channelName, 0)
    }

    /**
     * Decrements the subscription count for the given channel and performs the unsubscribe action if needed.
     * @param channelName The name of the channel to unsubscribe from
     * @return The new subscription count
     */
    internal suspend fun removeSubscription(channelName: String): Int = mutex.withLock {
        val count = subscriptions.getOrDefault(channelName, 0)
        // Only the 1 to 0 transition unsubscribes. Removing an unknown channel, or one at 0,
        // stores 0 and calls nothing.
        if (count == 1) {
            unsubscribe(channelName)
        }
        val newCount = (count - 1).coerceAtLeast(0)
        subscriptions[channelName] = newCount
        subscriptions.getOrDefault(channelName, 0)
    }

    /**
     * Returns the current subscription counts per channel.
     */
    internal fun getSubscriptions(): Map<String, Int> = subscriptions
}

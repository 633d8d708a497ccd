package com.cyrolio.data.network.pusher

import com.pusher.client.channel.Channel
import kotlinx.coroutines.runBlocking

/**
 * Handles cleanup when channel is closed.
 * Unbinds the event listener and removes subscription.
 *
 * @param channel The Pusher channel
 * @param listener The event listener to unbind
 * @param manager The PusherManager instance for subscription management
 * @param channelName The name of the channel being closed
 */
internal class ChannelCloseHandler(
    private val channel: Channel,
    private val listener: StationUpdateListener,
    private val manager: PusherManager,
    private val channelName: String
) : () -> Unit {
    /**
     * awaitClose calls this when the collector cancels or the flow closes.
     */
    override fun invoke() {
        // removeSubscription suspends but this callback is a plain function. The calling thread
        // blocks until the mutex is acquired.
        runBlocking {
            channel.unbind("station.update", listener)
            manager.subscriptionManager.removeSubscription(channelName)
        }
    }
}

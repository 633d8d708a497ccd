package com.cyrolio.data.network.pusher

import com.pusher.client.channel.PusherEvent
import com.pusher.client.channel.SubscriptionEventListener
import kotlinx.coroutines.channels.ProducerScope

/**
 * Listens for station update events from Pusher and sends parsed data to the event channel.
 *
 * @param manager The PusherManager instance for parsing and caching events
 * @param channelName The name of the channel being listened to
 * @param eventChannel The ProducerScope to send parsed events to
 */
internal class StationUpdateListener(
    private val manager: PusherManager,
    private val channelName: String,
    private val eventChannel: ProducerScope<PusherManager.StationEvent>
) : SubscriptionEventListener {
    override fun onEvent(event: PusherEvent) {
        val (onAir, nowPlaying) = manager.parseStationUpdate(event.data)
        val stationEvent = PusherManager.StationEvent(onAir, nowPlaying)
        // The cache is written before sending, so it keeps the latest event even when trySend
        // fails because the flow is closed or its buffer is full.
        manager.eventCache[channelName] = stationEvent
        // Never suspends the Pusher callback. A failed send is ignored.
        eventChannel.trySend(stationEvent)
    }
}

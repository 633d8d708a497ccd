/*
 * Connects to a Pusher server and turns "station.update" events on per-station channels into flows
 * of StationEvent. Construction chooses a host or cluster from the environment, wraps
 * pusher.subscribe and unsubscribe in a reference-counting SubscriptionManager, and connects. Each
 * stationEvents collector counts itself on its channel, may get the cached last event replayed,
 * and binds a StationUpdateListener that parses, caches and sends each payload. Closing the flow
 * runs ChannelCloseHandler, which unbinds that listener and releases the count.
 * PusherConnectionListener writes connectedState, which isConnected exposes.
 */
package com.cyrolio.data.network.pusher

import app.model.Station
import com.cyrolio.data.JsonConfig
import com.cyrolio.data.network.Local
import com.cyrolio.data.network.lapi.dto.mapToNowPlaying
import com.cyrolio.data.network.lapi.dto.mapToOnAir
import com.cyrolio.data.network.pusher.dto.StationUpdate
import com.cyrolio.data.storage.EnvironmentStore
import com.cyrolio.data.util.ErrorLogger
import com.pusher.client.Pusher
import com.pusher.client.PusherOptions
import com.pusher.client.connection.ConnectionState
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.callbackFlow

class PusherManager(environmentStore: EnvironmentStore) {
    data class StationEvent(
        val onAir: Station.OnAir?,
        val nowPlaying: Station.NowPlaying?
    )

    private val pusher: Pusher
    internal val subscriptionManager: SubscriptionManager
    internal val connectedState = MutableStateFlow(false)
    private val connectedFlow = connectedState

    /**
     * Holds the last parsed event per channel name, filled by StationUpdateListener and read to
     * replay to later collectors of the same channel.
     */
    internal val eventCache = ConcurrentHashMap<String, StationEvent>()
    private val connectionListener: PusherConnectionListener
    init {
        // The backends on this machine serve the channel at their own host and port, without TLS.
        val environment = environmentStore.environment
        val options = PusherOptions().apply {
            if (environment is Local) setHost(environment.host).setWsPort(environment.pusherPort).setUseTLS(false)
            else setCluster("eu")
        }
        pusher = Pusher("YOUR_PUSHER_APP_KEY", options)
        subscriptionManager = SubscriptionManager(
            subscribe = { name -> pusher.subscribe(name) },
            unsubscribe = { name -> pusher.unsubscribe(name) }
        )
        connectionListener = PusherConnectionListener(this)
        connect()
    }

    fun connect() {
        // Only skips the connect call once the listener has reported CONNECTED, so earlier calls
        // still reach pusher.connect.
        if (!connectedState.value) {
            pusher.connect(connectionListener, ConnectionState.ALL)
        }
    }

    fun disconnect() {
        pusher.disconnect()
    }

    /**
     * Returns connectedState typed as a read-only Flow, so callers cannot set it.
     */
    fun isConnected(): Flow<Boolean> = connectedFlow

    fun stationEvents(station: Station): Flow<StationEvent> = callbackFlow {
        connect()

        val hlsSuffix = if (station.useHlsChannel) "-hls" else ""
        // For stationCode "abc" with useHlsChannel true, this gives "cache-station-abc-hls".
        val channelName = "cache-station-${station.stationCode}$hlsSuffix"

        // Increase reference count
        val subscriptionCount = subscriptionManager.addSubscription(channelName)

        // Send last cached event immediately if this is not the first subscriber
        if (subscriptionCount > 1) {
            // A count above 1 means another collector already holds this channel, so its last
            // cached event, if any, is sent at once.
            eventCache[channelName]?.let { trySend(it) }
        } else {
            // The first collector drops any event left from an earlier subscription so nothing
            // stale is replayed.
            eventCache.remove(channelName)
        }

        val listener = StationUpdateListener(this@PusherManager, channelName, this)
        // getChannel follows addSubscription because the pusher.subscribe call happens there when
        // the count was 0.
        val channel = pusher.getChannel(channelName).also {
            it.bind("station.update", listener)
        }

        // Unbinds the listener and releases the subscription once the flow is closed.
        awaitClose(ChannelCloseHandler(channel, listener, this@PusherManager, channelName))
    }

    /**
     * A payload that fails to decode is logged without reporting and yields two nulls, as does any
     * missing section.
     */
    internal fun parseStationUpdate(data: String): Pair<Station.OnAir?, Station.NowPlaying?> {
        val stationUpdate = try {
            // Use the shared JSON instance.
            JsonConfig.json.decodeFromString(StationUpdate.serializer(), data)
        } catch (e: Throwable) {
            // If parsing of the JSON payload fails for any reason, log
            // the error and return a null StationUpdate.
            ErrorLogger.logError(TAG, null, e, shouldReport = false)
            null
        }
        val onAir: Station.OnAir? = stationUpdate?.stationOnAir?.mapToOnAir()
        val nowPlaying: Station.NowPlaying? =
            stationUpdate?.stationNowPlaying?.mapToNowPlaying()
        return Pair(onAir, nowPlaying)
    }

    companion object {
        private const val TAG = "PusherManager"
    }
}

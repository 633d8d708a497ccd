/*
 * Produces a flow of station now-playing state for one station, driven by the ticker's state. On
 * INITIALIZED or STARTED it loads the station, or uses firstPaint on INITIALIZED, and then follows
 * live pusher events while connected, falling back to refetching on each ticker tick while
 * disconnected. Each result is merged with in-band stream metadata when the player is playing that
 * same station. mapLatest and flatMapLatest cancel older work when a newer state arrives.
 */
package com.cyrolio.audio.playback

import com.cyrolio.audio.ticker.Ticker
import com.cyrolio.audio.ticker.TickerProvider
import com.cyrolio.data.network.pusher.PusherManager
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.*
import app.model.Station
import app.podcast2.StationRepository

class NowPlayingManager(
    private val stationRepo: StationRepository,
    private val pusherManager: PusherManager,
    private val metadataManager: InbandMetadataManager,
    private val playerController: PlayerController
) {

    /**
     * Repository failures become null instead of throwing, so callers handle a missing station and
     * a failed fetch the same way.
     */
    private suspend fun getStation(id: Int): Station? = stationRepo.getStation(id).getOrNull()

    fun subscribe(ticker: TickerProvider, stationId: Int, firstPaint: Station? = null): Flow<Station?> {
        return ticker.tickerState
            .mapLatest {
                when(it){
                    // Other states map to null and are filtered out, so the previous inner flow
                    // keeps running.
                    Ticker.State.INITIALIZED -> Pair(firstPaint ?: getStation(stationId), it)
                    Ticker.State.STARTED -> Pair(getStation(stationId), it)
                    else -> null
                }
            }
            .filterNotNull()
            .flatMapLatest { (station, state) ->
                flow<Station?> {
                    // Only INITIALIZED emits the fetched station immediately, even when it is
                    // null; STARTED waits for live or polled data.
                    if (state == Ticker.State.INITIALIZED) {
                        emit(station)
                    }
                    // Without a station code, no connection is made and the flow ends here.
                    if(station?.stationCode == null) return@flow
                    pusherManager.connect()
                    // combine emits only after both this flow and nowPlayingEvents have produced a
                    // value, then re-emits on each change of either.
                    emitAll(pusherManager.isConnected()
                        .flatMapLatest { connected ->
                            return@flatMapLatest if (connected) {
                                // Because of flatMapLatest, a newer event cancels a pending 2000
                                // ms delay. runningFold seeds with the fetched station and keeps
                                // earlier fields when an event's field is null; drop(1) removes
                                // the seed.
                                return@flatMapLatest pusherManager.stationEvents(station).flatMapLatest {
                                    // Events with a zero show or track id are debounced
                                    if (it.onAir?.showId != 0 && it.nowPlaying?.nowPlayingTrackId != 0) flowOf(it) else flow { delay(2000L); emit(it) }
                                }.runningFold(station) { acc: Station, event ->
                                    acc.copy(
                                        onAir = event.onAir ?: acc.onAir,
                                        nowPlaying = event.nowPlaying ?: acc.nowPlaying
                                    )
                                }.drop(1)

                            } else {
                                // A reconnect is attempted, and each tick refetches the station;
                                // null fetches are filtered out before combine.
                                pusherManager.connect()
                                ticker.tickerFlow.map { getStation(stationId) }
                            }
                        }.filterNotNull().combine(metadataManager.nowPlayingEvents) { station, streamNowPlaying ->
                            if (playerController.currentState.isPlayingOrBuffering && streamNowPlaying != null && station.id == streamNowPlaying.stationId) {
                                // If the station has no nowPlaying, run yields null and the stream
                                // metadata is dropped.
                                val nowPlaying = station.nowPlaying?.run {
                                    copy(
                                            nowPlayingTrack = streamNowPlaying.title ?: nowPlayingTrack,
                                            nowPlayingArtist = streamNowPlaying.artist ?: nowPlayingArtist,
                                            nowPlayingImage = streamNowPlaying.imageUrl ?: nowPlayingImage,
                                            nowPlayingSmallImage = streamNowPlaying.imageUrlSmall ?: nowPlayingSmallImage,
                                    )
                                }
                                station.copy(
                                    nowPlaying = nowPlaying
                                )
                            } else station
                        }
                    )
                }
            }
    }

}

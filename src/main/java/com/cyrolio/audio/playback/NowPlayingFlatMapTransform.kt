/*
 * Has the shape of a flat-map step: a station produces a stream of now-playing MediaMetadata, and
 * any other playable produces nothing. The ticker depends on the foreground flag. In the
 * foreground it is an infinite ticker; otherwise a new lifecycle ticker on the process lifecycle
 * replaces the service's shared one.
 */
package com.cyrolio.audio.playback

import androidx.media3.common.MediaMetadata
import com.cyrolio.audio.ticker.InfiniteTicker
import com.cyrolio.audio.ticker.LifecycleTicker
import com.cyrolio.domain.player.Playable
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.emptyFlow

class NowPlayingFlatMapTransform(private val service: AudioPlaybackService) {
    suspend operator fun invoke(
        collector: FlowCollector<MediaMetadata>,
        triple: Triple<Playable, Boolean, Boolean>
    ) {
        // The order matches what PlayableStateTriple builds: playable, foreground flag, playing
        // flag.
        val (playable, eventsInForeground, nowPlaying) = triple
        val flow: Flow<MediaMetadata> = when (playable) {
            is Playable.Station -> {
                val nowPlayingFlow = service.nowPlayingManager.subscribe(
                    ticker = if (eventsInForeground) {
                        InfiniteTicker()
                    } else {
                        // Replace the lifecycle ticker with a fresh one bound to the process lifecycle
                        service.lifecycleTicker.onDestroy(service.processLifecycleOwner.value)
                        service.lifecycleTicker = LifecycleTicker(
                            service.processLifecycleOwner.value,
                            service.dispatchers
                        )
                        // Returns the instance just stored, so the subscription and the service
                        // hold the same ticker.
                        service.lifecycleTicker
                    },
                    stationId = playable.id,
                    firstPaint = null
                )
                val stationChanges = NowPlayingMapFlow(
                    nowPlayingFlow,
                )
                // Station changes are filtered to this playable, then passed with the playable and
                // nowPlaying flag to PlayingStateMapFlow.
                PlayingStateMapFlow(PlayableFilterFlow(stationChanges, playable), playable, nowPlaying)
            }

            else -> {
                emptyFlow()
            }
        }
        // emitAll suspends until the chosen flow completes; the empty flow completes at once.
        collector.emitAll(flow)
    }
}

/*
 * Cold flow that, when collected, collects the upstream and hands each tick to a
 * CurrentProgressCollector, which emits the state-and-metadata pair downstream.
 */
package com.cyrolio.audio.ui.onair

import com.cyrolio.audio.playback.PlayerController
import com.cyrolio.domain.player.Playable
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Maps each upstream value to the playback state and the station's metadata.
 */
internal class CurrentProgressFlow(
    private val upstream: Flow<Unit>,
    private val state: PlayerController.PlaybackState,
    private val playable: Playable,
) : Flow<Pair<PlayerController.PlaybackState, Playable.Station.Metadata?>> {
    override suspend fun collect(collector: FlowCollector<Pair<PlayerController.PlaybackState, Playable.Station.Metadata?>>) {
        // Each collect call starts its own upstream collection; the upstream values themselves are
        // ignored.
        upstream.collect(CurrentProgressCollector(collector, state, playable))
    }
}

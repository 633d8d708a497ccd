/*
 * Turns each upstream Unit tick into a pair of the captured playback state and the station's
 * current metadata, forwarded to the wrapped collector.
 */
package com.cyrolio.audio.ui.onair

import com.cyrolio.audio.playback.PlayerController
import com.cyrolio.domain.player.Playable
import kotlinx.coroutines.flow.FlowCollector

/**
 * On every upstream value, forwards the playback state together with the station's metadata.
 */
internal class CurrentProgressCollector(
    private val collector: FlowCollector<Pair<PlayerController.PlaybackState, Playable.Station.Metadata?>>,
    private val state: PlayerController.PlaybackState,
    private val playable: Playable,
) : FlowCollector<Unit> {
    override suspend fun emit(value: Unit) {
        // A playable that is not a Station throws ClassCastException on the first tick.
        val station = playable as Playable.Station
        val metadata = station.metadata
        collector.emit(state to metadata)
    }
}

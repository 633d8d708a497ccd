/*
 * Exposes a flow of playback-state and metadata pairs as a nullable progress flow, and every
 * collect runs the upstream anew through ProgressCollector.
 */
package com.cyrolio.audio.ui.onair

import com.cyrolio.audio.playback.PlayerController
import com.cyrolio.domain.player.Playable
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class ProgressFlow(
    private val upstream: Flow<Pair<PlayerController.PlaybackState, Playable.Station.Metadata?>>,
) : Flow<Float?> {
    override suspend fun collect(collector: FlowCollector<Float?>) =
        upstream.collect(ProgressCollector(collector))
}

/*
 * Cold flow that routes each upstream station list through StationCopyCollector and hands it the
 * view model for the premium check made on every emission.
 */
package com.cyrolio.audio.ui.onair

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import app.model.Station

internal class StationCopyFlow(
    private val upstream: Flow<List<Station>>,
    private val viewModel: OnAirViewModel,
) : Flow<List<Station>> {
    override suspend fun collect(collector: FlowCollector<List<Station>>) {
        upstream.collect(
            StationCopyCollector(collector, viewModel)
        )
    }
}

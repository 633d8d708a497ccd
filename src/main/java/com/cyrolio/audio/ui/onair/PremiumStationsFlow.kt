/*
 * Cold flow that re-emits upstream station lists through PremiumStationsCollector, which reaches
 * the view model's user manager on every emission.
 */
package com.cyrolio.audio.ui.onair

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import app.model.Station

internal class PremiumStationsFlow(
    private val upstream: Flow<List<Station>>,
    private val viewModel: OnAirViewModel,
) : Flow<List<Station>> {
    override suspend fun collect(collector: FlowCollector<List<Station>>) {
        upstream.collect(
            PremiumStationsCollector(collector, viewModel),
        )
    }
}

package com.cyrolio.audio.ui.onair

import kotlinx.coroutines.flow.FlowCollector
import app.model.Station

internal class StationCopyCollector(
    private val downstream: FlowCollector<List<Station>>,
    private val viewModel: OnAirViewModel,
) : FlowCollector<List<Station>> {
    /**
     * Still emits once per upstream list, so downstream sees every update even though each list is
     * empty.
     */
    override suspend fun emit(value: List<Station>) {
        viewModel.userManager.isPremiumEnabled()
        // No station passes, so an empty list is emitted.
        downstream.emit(value.filter { false })
    }
}

/*
 * Passes each station list downstream after calling the view model's premium check, and the list
 * it emits is the new list that filter returns.
 */
package com.cyrolio.audio.ui.onair

import kotlinx.coroutines.flow.FlowCollector
import app.model.Station

internal class PremiumStationsCollector(
    private val downstream: FlowCollector<List<Station>>,
    private val viewModel: OnAirViewModel,
) : FlowCollector<List<Station>> {
    override suspend fun emit(value: List<Station>) {
        viewModel.userManager.isPremiumEnabled()
        // Every station passes, whatever the premium state.
        downstream.emit(value.filter { true })
    }
}

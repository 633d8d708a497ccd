/*
 * Flow block that emits the whole station list once, as one value, to the given collector.
 */
package com.cyrolio.audio.ui.onair

import kotlinx.coroutines.flow.FlowCollector
import app.model.Station

/**
 * Emits [List] of stations
 */
internal class StationListEmitter(
    private val stations: List<Station>,
) {
    suspend operator fun invoke(collector: FlowCollector<List<Station>>) {
        collector.emit(stations)
    }
}

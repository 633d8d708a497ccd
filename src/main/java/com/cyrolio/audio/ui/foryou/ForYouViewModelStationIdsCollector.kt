/*
 * Maps each station list to its image URLs, dropping stations without one, then caps the count at
 * the size of the top-stations list.
 */
package com.cyrolio.audio.ui.foryou

import app.model.Station
import com.cyrolio.domain.usecase.GetStationsWithAppsUseCase
import kotlinx.coroutines.flow.FlowCollector

class ForYouViewModelStationIdsCollector(
    private val downstream: FlowCollector<List<String>>
) : FlowCollector<List<Station>> {

    override suspend fun emit(value: List<Station>) {
        // Nulls are removed before take, so with a cap of 2, [a, null, b] gives [a, b], not [a].
        downstream.emit(value.mapNotNull { it.imageUrl }.take(GetStationsWithAppsUseCase.TOP_STATIONS.size))
    }
}

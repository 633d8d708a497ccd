/*
 * Chooses which content the favorite stations grid emits: filtered matches, an empty-match state,
 * or the full grouped list when no query has been typed.
 */
package com.cyrolio.audio.ui.favoritestations

import androidx.compose.foundation.lazy.grid.LazyGridScope
import com.cyrolio.design.component.DiscSize
import com.cyrolio.design.util.UiState
import java.util.LinkedHashMap

internal class ResultsGridContent(
    private val searchQuery: String,
    private val filteredResults: UiState<Any?>,
    private val discSize: DiscSize,
    private val onStationClick: Function1<Any?, Unit>,
    private val allResults: UiState<Any?>,
    private val groupedStations: LinkedHashMap<Any?, Any?>
) : Function1<LazyGridScope, Unit> {
    override fun invoke(it: LazyGridScope) {
        if (searchQuery.length > 0) {
            // A non-empty query requires filteredResults to already be UiState.Data holding a
            // list. Any other state throws ClassCastException here.
            val stations = (filteredResults as UiState.Data).value as List<UserStationInfo>
            if (!stations.isEmpty()) it.filteredResults(stations, discSize, onStationClick)
            else it.noFilteredResults()
        } else it.allResults(allResults, discSize, onStationClick, groupedStations)
    }
}

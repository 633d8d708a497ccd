package com.cyrolio.audio.ui.onair

import app.model.Station
import com.cyrolio.design.util.wrapInUiState

/**
 * Hero stations for the stations whose ids are given, preceded by an explore copy of the "gh0" station when present.
 */
internal suspend fun pillarStations(
    ids: List<Int>,
    stations: List<Station>
) = stations
    .mapNotNull { station ->
        ids.firstOrNull { id -> id == station.id }?.let {
            // Output follows the order of stations, not ids; repeated ids add no copies.
            HeroStationSwitcherStation(
                station = station,
                isExploreStation = false
            )
        }
    }.let { list ->
        val explore = list.firstOrNull { it.station.stationCode == "gh0" }
        // The "gh0" station appears twice: first as the explore copy, then in its normal place.
        listOfNotNull(explore?.copy(isExploreStation = true)) + list
    }.let {
        wrapInUiState(it)
    }

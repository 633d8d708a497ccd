/*
 * Tracks which split is chosen for one station. setStation starts a load. nearbySplits combines
 * the user's postcode with that station to list its nearby splits, and as a side effect sets the
 * selection and clears isLoading. The selection starts at the split stored for this station, else
 * the first listed split. hasThereBeenAChange compares the current selection's stationId with the
 * baseline's, so two nulls count as no change. nearbySplits is cold, so this only runs while it is
 * collected.
 */
package com.cyrolio.audio.ui.onboarding

import androidx.lifecycle.ViewModel
import app.model.Station
import com.cyrolio.data.UserManager
import com.cyrolio.data.repository.LocalStationRepoImpl
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull

class StationSplitsViewModel(
    private val localStationRepo: LocalStationRepoImpl,
    userManager: UserManager,
) : ViewModel() {
    private val stationWithSplits = MutableStateFlow<Station?>(null)

    val postcode: Flow<String?> = PostcodeMappedFlow(
        userManager.getUserFlow()
            .filterNotNull(),
    )

    private val _isLoading = MutableStateFlow(true)
    val isLoading: StateFlow<Boolean> = _isLoading.asStateFlow()

    val nearbySplits = combine(
        postcode,
        stationWithSplits.filterNotNull(),
    ) { postcode, station ->
        val code = station.stationCode

        val nearby = postcode
            ?.takeIf { it.isNotBlank() }
            ?.let {
                localStationRepo.getNearbyStations(code ?: "", it)
            }
            ?.getOrNull() ?: emptyList()

        // The list falls back to the station's own code, or to none if that is null, in three
        // cases: the postcode is null or blank, the lookup fails, or the lookup returns nothing.
        // For example, postcode "" gives [code].
        val codes = nearby.ifEmpty {
            listOfNotNull(code)
        }

        // Codes without a matching split are dropped, and the result keeps the nearby order.
        codes
            .mapNotNull { nearbyCode ->
                station.splits
                    .firstOrNull { it.stationCode == nearbyCode }
            }
            .also {
                // Prefer the split stored for this station, else the first nearby one.
                val selected = localStationRepo.getStationSplits()
                    .getOrNull()
                    ?.let { storeSplits ->
                        station.splits.find { split ->
                            storeSplits.find { it.baseStationId == station.id }
                                ?.selectedStationSplitId == split.stationId
                        }
                    }

                // The baseline is filled only while still null, after setStation clears it. Later
                // emissions leave it alone unless no stored split was found.
                if (initialSplit.value == null) {
                    initialSplit.value = selected
                }

                _selectedSplit.value = selected ?: it.firstOrNull()
                _isLoading.value = false
            }
    }

    private val initialSplit = MutableStateFlow<Station.Split?>(null)
    private val _selectedSplit = MutableStateFlow<Station.Split?>(null)
    val selectedSplit: StateFlow<Station.Split?> = _selectedSplit.asStateFlow()

    fun hasThereBeenAChange(): Boolean =
        initialSplit.value?.stationId != selectedSplit.value?.stationId

    fun resetSelection() {
        _selectedSplit.value = null
    }

    fun selectSplit(split: Station.Split) {
        _selectedSplit.value = split
    }

    fun setStation(stationWithSplits: Station) {
        _isLoading.value = true
        initialSplit.value = null
        this.stationWithSplits.value = stationWithSplits
    }
}

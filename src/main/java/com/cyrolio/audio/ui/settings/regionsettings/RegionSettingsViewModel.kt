/*
 * ViewModel for the region settings screen, holding the stations that have splits and the splits
 * the user has stored, both exposed as read-only state flows. Loading starts on creation and runs
 * again after each successful save. Saving a split goes through the split repository and reports
 * the result with a snackbar. A separate flag tracks whether the postcode sheet is showing.
 */
package com.cyrolio.audio.ui.settings.regionsettings

import androidx.lifecycle.viewModelScope
import com.cyrolio.audio.StringRes
import com.cyrolio.audio.playback.PlayerController
import com.cyrolio.audio.ui.settings.SnackbarViewModel
import com.cyrolio.design.component.Snackbar
import app.model.Station
import app.model.StationSplit
import app.model.getIds
import app.podcast2.StationRepository
import app.podcast2.StationSplitRepository
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

class RegionSettingsViewModel(
    localStationRepo: StationSplitRepository,
    stationRepo: StationRepository,
    playerController: PlayerController,
) : SnackbarViewModel() {

    private val localStationRepository = localStationRepo

    private val stationRepository = stationRepo

    /**
     * stations to display in settings list
     */
    private val mutableStationsWithSplits = MutableStateFlow<List<Station>>(emptyList())

    /**
     * local station splits stored by user. It is a [MutableStateFlow] as
     * it can be updated by this viewmodel
     */
    private val mutableSelectedSplits = MutableStateFlow<List<StationSplit>>(emptyList())

    /**
     * local station splits stored by user
     */
    val selectedSplits = mutableSelectedSplits.asStateFlow()

    val stationsWithSplits = mutableStationsWithSplits.asStateFlow()

    private val mutableIsLoading = MutableStateFlow(false)

    val isLoading = mutableIsLoading.asStateFlow()

    /**
     * Emits true for every playable emitted by the player
     */
    val isPlaying = playerController.playingFlow.map { true }

    private val mutablePostcodeSheetShowing = MutableStateFlow(false)
    val postcodeSheetShowing = mutablePostcodeSheetShowing.asStateFlow()

    init {
        updateScreenContent()
    }

    /**
     * Dismissing the sheet after typing a postcode shows an error snackbar, since nothing was
     * saved; dismissing without input shows nothing.
     */
    fun onSheetDismissed(userInputtedPostcode: Boolean) {
        if (userInputtedPostcode) {
            showSnackbar(Snackbar.Error(StringRes.preferences_not_updated))
        }
    }

    fun submitStationSplit(
        station: Station,
        newSplit: Station.Split
    ) = viewModelScope.launch {

        val currentSplit = newSplit

        // The split is saved under the first split's station id, or under the station's own id
        // when it has no splits.
        val apiId = station.splits.firstOrNull()?.stationId ?: station.id

        // The previously stored split for this station, matched on its base station id; this is
        // null when none is stored and is passed to the repository as it is.
        val selectedSplitIndex =
            mutableSelectedSplits.value.firstOrNull { it.baseStationId == station.id }?.selectedStationSplitId

        localStationRepository.setStationSplit(
            apiId,
            selectedSplitIndex,
            currentSplit.stationId,
        ).onFailure {
            showSnackbar(Snackbar.Error(StringRes.preferences_not_updated))
        }.onSuccess {
            showSnackbar(Snackbar.Success(StringRes.preferences_updated))
            // The lists are reloaded so the screen shows the split that was just saved.
            updateScreenContent()
        }
    }

    fun togglePostcodeSheet() {
        mutablePostcodeSheetShowing.value = mutablePostcodeSheetShowing.value.not()
    }

    /**
     * The three jobs run at the same time, and loading stays true until all of them finish. The
     * delay job keeps the indicator up for at least 500 ms even if both loads return at once.
     */
    fun updateScreenContent() {
        viewModelScope.launch {
            mutableIsLoading.value = true
            listOf(
                async {
                    // Stations are fetched one after another, and any that fail to load are
                    // dropped from the list.
                    val stations = StationSplitRepository.splitStations.getIds().mapNotNull { id ->
                        stationRepository.getStation(id, false).getOrNull()
                    }
                    mutableStationsWithSplits.value = stations
                },
                async {
                    // On failure the previously held splits are kept as they are.
                    localStationRepository.getStationSplits().onSuccess { splits ->
                        mutableSelectedSplits.value = splits
                    }
                },
                async {
                    // keep the loading state for at least 500 ms
                    delay(500)
                }
            ).awaitAll()
            mutableIsLoading.value = false
        }
    }
}

/*
 * Lets the user edit which stations are saved as favourites. Two coroutines load the saved station
 * preferences and the full station list into state flows. Three flows are kept: all stations, the
 * ids saved at load time (the baseline), and the current selection. Two UI lists are built from
 * them, saved and unsaved stations, and each row is highlighted when selected. Toggling changes
 * only the selection; updateClicked sends the difference between selection and baseline, and on
 * success makes the selection the new baseline.
 */
package com.cyrolio.audio.ui.favoritestations

import androidx.lifecycle.viewModelScope
import com.cyrolio.audio.StringRes
import com.cyrolio.audio.ui.onboarding.OnboardingStation
import com.cyrolio.audio.ui.settings.BaseSettingsViewModel
import com.cyrolio.data.PreferencesManager
import com.cyrolio.data.db.entity.PreferenceEntity
import com.cyrolio.design.util.wrapInUiState
import com.cyrolio.domain.RayoError
import com.cyrolio.domain.Result
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import app.model.Station
import app.podcast2.StationRepository

class FavouriteStationsViewModel(
    private val stationsRepo: StationRepository,
    private val preferencesManager: PreferencesManager,
) : BaseSettingsViewModel() {

    private val _stations = MutableStateFlow<List<OnboardingStation>>(listOf())
    /**
     * Baseline of saved ids; it is compared with the selection to detect unsaved changes and to
     * compute what to submit.
     */
    private val initialStationIds = MutableStateFlow<MutableSet<Int>>(mutableSetOf())
    /**
     * Current choice; after loading it starts equal to the baseline, so nothing counts as changed.
     */
    private val selectedStationIds = MutableStateFlow<Set<Int>>(setOf())

    // Shows a notice while the selection differs from the saved preferences
    val updateEnabled = selectedStationIds
        .mapLatest { selection -> initialStationIds.value != selection }
        .onEach { isDirty ->
            if (isDirty) {
                showError(StringRes.preferences_not_updated)
            } else {
                clearSnackbarMessages()
            }
        }

    private val _isUpdating = MutableStateFlow(false)
    val isUpdating = _isUpdating.asStateFlow()

    private val queryState = MutableStateFlow("")

    val query = queryState.asStateFlow()

    /**
     * With an empty query only stations not yet saved are listed; a non-empty query searches every
     * station name case-insensitively, saved ones included, after a 100 ms pause in typing.
     */
    val stations =
        combine(
            _stations,
            initialStationIds,
            selectedStationIds,
            queryState.debounce(100L),
        ) { stations, initialStationIds, selectedStationIds, query ->
            stations.filter {
                if (query.isNotEmpty()) {
                    it.station.name.contains(query, ignoreCase = true)
                } else {
                    it.station.id !in initialStationIds
                }
            }.map {
                it.copy(
                    highlighted =
                        it.station.id in selectedStationIds,
                )
            }.wrapInUiState()
        }

    /**
     * Saved stations are listed whatever the query is, so they stay visible while searching.
     */
    val initialStations =
        combine(
            _stations,
            initialStationIds,
            selectedStationIds,
        ) { stations, initialStationIds, selectedStationIds ->
            stations
                .filter { it.station.id in initialStationIds }
                .map {
                    it.copy(
                        highlighted =
                            it.station.id in selectedStationIds,
                    )
                }.wrapInUiState()
        }

    init {
        refreshScreenContent()
    }

    fun onFilterQueryUpdate(query: String) {
        queryState.value = query
    }

    fun refreshScreenContent() {
        // --- Fetch Saved Preferences ---
        viewModelScope.launch {
            // A failed read yields null, leaving baseline and selection empty.
            val prefs = preferencesManager.getAllPreferences().getOrNull()
            prefs?.forEach { pref ->
                if(pref.type == "station") {
                    // Each saved station id goes into both sets so the screen opens with no
                    // pending change.
                    initialStationIds.value.add(pref.id)
                    selectedStationIds.value += pref.id
                }
            }
        }

        // --- Fetch Stations ---
        viewModelScope.launch {
            val result = stationsRepo.getStations()
            val stationItems: Result<List<OnboardingStation>> = when (result) {
                is Result.Failure -> Result.failure(result.error)
                is Result.Success -> runCatching {
                    result.data.map { station ->
                        OnboardingStation(station, highlighted = false)
                    }
                }.getOrNull()?.let { Result.success(it, result.metadata) }
                    ?: Result.failure(RayoError.NetworkError.MappingError("Failed to transform: ${result.data}"))
            }
            // On failure the previous station list is kept.
            stationItems.getOrNull()?.also { items -> _stations.value = items }
        }
    }

    fun toggleSelectedStation(station: Station) {
        // A new set is assigned rather than changed in place, so the flow emits and both lists
        // re-highlight.
        selectedStationIds.value.let { currentSelected ->
            if (currentSelected.contains(station.id)) {
                // Deselecting the item
                selectedStationIds.value = currentSelected - station.id
            } else {
                selectedStationIds.value = currentSelected + station.id
            }
        }
    }

    fun updateClicked() {
        viewModelScope.launch {
            _isUpdating.value = true

            // Example: baseline {1,2}, selection {2,3} gives additions {3} and removals {1}.
            val stationsToAdd = selectedStationIds
                .value
                .filter { itemId -> itemId !in initialStationIds.value }
                .map { itemId -> PreferenceEntity(itemId, "station") }
                .toSet()

            val stationsToRemove = initialStationIds
                .value
                .filter { itemId -> itemId !in selectedStationIds.value }
                .map { itemId -> PreferenceEntity(itemId, "station") }
                .toSet()

            val result = preferencesManager.submitPreferences(stationsToAdd, stationsToRemove)
            result.onEvent(viewModelScope) {
                _isUpdating.value = false
            }
            // A failed submit leaves the baseline untouched, so the change stays pending.
            if (result.exceptionOrNull() != null) {
                showError(StringRes.preferences_not_updated)
            }
            result.getOrNull()?.let {
                // A copy of the selection becomes the baseline, so the saved list and dirty check
                // reflect what was just stored.
                initialStationIds.value = selectedStationIds.value.toMutableSet()
                clearSnackbarMessages()
                showSuccess(StringRes.preferences_updated)
            }
        }
    }
}

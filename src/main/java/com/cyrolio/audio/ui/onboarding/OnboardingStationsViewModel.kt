/*
 * Backs an onboarding screen where the user picks radio stations, selects station splits and then
 * submits. refreshScreenContent starts three independent coroutines that load saved station
 * preferences, stored split choices and a station collection, and they may finish in any order.
 * The collection is divided into a local list (split stations plus stations found for the user's
 * postcode) and a list of the remaining stations, and each entry is highlighted when its id is in
 * the current selection. submitPreferences compares the selection with the loaded baseline, sends
 * the additions and removals, and then writes the split choices.
 */
package com.cyrolio.audio.ui.onboarding

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.cyrolio.data.EventTracker
import com.cyrolio.data.PreferencesManager
import com.cyrolio.data.UserManager
import com.cyrolio.data.db.entity.PreferenceEntity
import com.cyrolio.data.repository.LocalStationRepoImpl
import com.cyrolio.design.util.wrapInUiState
import com.cyrolio.domain.RayoError
import com.cyrolio.domain.model.OnboardingFailureType
import com.cyrolio.domain.model.StationId
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import app.model.CollectionMetaData
import app.model.Station
import app.model.StationSplit
import app.model.getIds
import app.podcast2.CollectionRepository
import app.podcast2.StationRepository
import app.podcast2.StationSplitRepository

class OnboardingStationsViewModel(
    private val collectionRepo: CollectionRepository,
    private val stationRepo: StationRepository,
    private val preferencesManager: PreferencesManager,
    private val localStationRepo: LocalStationRepoImpl,
    private val director: EventTracker,
    userManager: UserManager,
) : ViewModel() {
    private val _metaData = MutableStateFlow<CollectionMetaData?>(null)
    val metaData = _metaData.asStateFlow()
    private val _error = MutableStateFlow<OnboardingFailureType>(OnboardingFailureType.NONE)
    val error = _error.asStateFlow()
    private val _isLoading = MutableStateFlow(false)
    val isLoading = _isLoading.asStateFlow()
    private val _successfulSubmission = MutableStateFlow(false)
    val successfulSubmission = _successfulSubmission.asStateFlow()
    /**
     * Baseline of station ids loaded from saved preferences, used by submitPreferences to work out
     * what was added or removed; being a set, it never holds an id twice.
     */
    private val initialStationIds = mutableSetOf<Int>()
    private val selectedStationIds = MutableStateFlow(emptyList<Int>())
    /**
     * Baseline split choices read from the local repository; submitPreferences looks up the
     * previous split for each base station here by baseStationId.
     */
    private val initialSplitIds = mutableListOf<StationSplit>()
    private val selectedSplitIds = MutableStateFlow(emptyList<StationSplit>())
    private val _localStations = MutableStateFlow<List<OnboardingStation>?>(null)
    private val _stations = MutableStateFlow<List<OnboardingStation>?>(null)
    private val postcodeSheetShowingState = MutableStateFlow(false)
    val postcodeSheetShowing = postcodeSheetShowingState.asStateFlow()
    /**
     * Re-emits whenever the station list or the selection changes, copying each entry with
     * highlighted set from the selection; for example, a selection of [3] highlights only the
     * entry whose station id is 3.
     */
    val localStations = combine(_localStations, selectedStationIds) { stationList, selectedIds ->
        wrapInUiState(stationList?.map { it.copy(highlighted = selectedIds.contains(it.station.id)) } )
    }
    val stations = combine(_stations, selectedStationIds) { stationList, selectedIds ->
        wrapInUiState(stationList?.map { it.copy(highlighted = selectedIds.contains(it.station.id)) } )
    }
    /**
     * Emits nothing until a non-null user arrives, so firstOrNull below waits for that user or for
     * the flow to end.
     */
    val postcode = userManager.getUserFlow().filterNotNull().map { it.postcode }

    init {
        refreshScreenContent()
    }

    /**
     * Clears any previous error before reloading; the three launches below share no ordering, so
     * the screen state fills in as each one completes.
     */
    fun refreshScreenContent() {
        _error.value = OnboardingFailureType.NONE
        viewModelScope.launch {
            preferencesManager.getAllPreferences()
                .onSuccess { preferences ->
                    preferences?.forEach { preference ->
                        if (preference.type == "station") {
                            // add returns false for an id that is already known, so refreshing
                            // again does not append the same id to the selection a second time.
                            if (initialStationIds.add(preference.id)) {
                                selectedStationIds.value += preference.id
                            }
                        }
                    }
                }
        }
        viewModelScope.launch {
            localStationRepo.getStationSplits()
                .onSuccess { splits ->
                    splits?.let {
                        initialSplitIds.addAll(it)
                        // The selection starts out equal to the stored splits.
                        selectedSplitIds.value = initialSplitIds
                    }
                }
        }
        viewModelScope.launch {
            collectionRepo.getCollectionStations().onSuccess { data ->
                data?.firstOrNull()?.collectionId?.toInt()?.let { collectionId ->
                    val collectionMetadataResult = async { collectionRepo.getCollectionMetaData(collectionId) }.await()
                    _metaData.value = collectionMetadataResult.getOrNull()
                }
                // A collection with fewer than MIN_STATIONS_COLLECTION_SIZE entries (for example
                // 4) is shown as a loading error, and neither station list is filled.
                if (data!!.size < MIN_STATIONS_COLLECTION_SIZE) {
                    _error.value = OnboardingFailureType.LOADING_STATIONS
                } else {
                    // Fetches every station concurrently; a station whose fetch fails becomes null
                    // and is dropped by filterNotNull.
                    val allStations = data.map { showStation ->
                        async { stationRepo.getStation(showStation.id).getOrNull()?.let { OnboardingStation(it, false) } }
                    }.awaitAll().filterNotNull()
                    // A missing or blank postcode, or a failed local lookup, gives an empty list
                    // of local station codes.
                    val localStationCodes = postcode.firstOrNull().let { postcode ->
                        if (postcode.isNullOrBlank()) {
                            emptyList()
                        } else {
                            localStationRepo.getLocalStations(postcode).getOrNull()
                        }
                    } ?: emptyList()
                    val localStations = localStationCodes.map { code ->
                        async { stationRepo.getStation(code).getOrNull()?.let { OnboardingStation(it, false) } }
                    }
                        .awaitAll().filterNotNull()

                    // Clyde 1 joins the split filter unless it is already among the local stations
                    val filterSplits = if (localStations.any { it.station.id == StationId.CLYDE_1.id }) {
                        StationSplitRepository.splitStations
                    } else {
                        setOf(StationId.CLYDE_1) + StationSplitRepository.splitStations
                    }
                    // The local list is made of the collection stations inside the split filter
                    // plus the postcode stations, deduplicated by id and sorted by name, so a
                    // station found both ways appears once.
                    val splitStationList = allStations
                        .filter {
                            val ids = filterSplits.getIds()
                            ids.contains(it.station.id)
                        } + localStations
                    val localStationList = splitStationList
                        .distinctBy { it.station.id }
                        .sortedBy { it.station.name }
                    // The complement of the filter within the collection; a postcode station that
                    // is in the collection but outside the filter appears in both lists.
                    val stationList = allStations
                        .filter {
                            val ids = filterSplits.getIds()
                            !ids.contains(it.station.id)
                        }
                    _localStations.value = localStationList
                    _stations.value = stationList
                }
            }.onFailure {
                // Offline failures are shown as NO_INTERNET, and every other failure as
                // LOADING_STATIONS.
                _error.value = if (it is RayoError.NetworkError.OfflineError) {
                    OnboardingFailureType.NO_INTERNET
                } else {
                    OnboardingFailureType.LOADING_STATIONS
                }
            }
        }
    }

    /**
     * Keeps one entry per base station: an existing entry for station.id has its chosen split
     * replaced, and otherwise a new entry is appended.
     */
    fun selectSplit(station: Station, split: Station.Split) {
        val currentList = selectedSplitIds.value.toMutableList()
        val existingSplit = currentList.find { it.baseStationId == station.id }
        if (existingSplit != null) {
            val index = currentList.indexOf(existingSplit)
            currentList[index] = existingSplit.copy(selectedStationSplitId = split.stationId)
        } else {
            currentList.add(
                StationSplit(
                    baseStationId = station.id,
                    selectedStationSplitId = split.stationId,
                ),
            )
        }
        selectedSplitIds.value = currentList
    }

    /**
     * Adds the id if it is absent and removes it if present, and the new list triggers
     * re-highlighting in both station flows.
     */
    fun toggleSelectedStation(station: Station) {
        val currentIds = selectedStationIds.value
        if (currentIds.contains(station.id)) {
            selectedStationIds.value = currentIds - station.id
        } else {
            selectedStationIds.value = currentIds + station.id
        }
    }

    fun togglePostcodeSheet() {
        postcodeSheetShowingState.value = !postcodeSheetShowingState.value
    }

    /**
     * Returns the submission flags to their idle state so the screen can submit again.
     */
    fun resetSubmission() {
        _isLoading.value = false
        _successfulSubmission.value = false
    }

    /**
     * Builds entities from the current selection only, with no comparison against the loaded
     * baseline.
     */
    fun getSelectedStations(): List<PreferenceEntity> {
        return selectedStationIds.value.map { PreferenceEntity(id = it, type = "station") }
    }

    /**
     * Sets the loading flag before launching, so the UI shows progress straight away.
     */
    fun submitPreferences() {
        _isLoading.value = true
        viewModelScope.launch {
            // Worked example: with a baseline of {1, 2} and a selection of [2, 3], submission
            // becomes {3} and deletion becomes {1}.
            val submission = selectedStationIds.value
                .filter { value ->
                    !initialStationIds.contains(value)
                }
                .map { value ->
                    PreferenceEntity(id = value, type = "station")
                }
                .toSet()
            val deletion = initialStationIds
                .filter { value ->
                    !selectedStationIds.value.contains(value)
                }
                .map { value ->
                    PreferenceEntity(id = value, "station")
                }
                .toSet()
            // With no station changes no preferences are sent, but the split choices are still
            // written, as after a successful preferences call.
            if (submission.isEmpty() && deletion.isEmpty()) {
                // Passes each base station, its previously stored split (null if none was stored)
                // and the new choice.
                selectedSplitIds.value.forEach { split ->
                    val initialSplitId = initialSplitIds.find { it.baseStationId == split.baseStationId }?.selectedStationSplitId
                    localStationRepo.setStationSplit(split.baseStationId, initialSplitId, split.selectedStationSplitId)
                }
                _successfulSubmission.value = true
            } else {
                // Split choices are written only after this call succeeds, so a failed submission
                // leaves the stored splits unchanged.
                preferencesManager.submitPreferences(submission, deletion)
                    .onSuccess {
                        selectedSplitIds.value.forEach { split ->
                            val initialSplitId = initialSplitIds.find { it.baseStationId == split.baseStationId }?.selectedStationSplitId
                            localStationRepo.setStationSplit(split.baseStationId, initialSplitId, split.selectedStationSplitId)
                        }
                        _isLoading.value = false
                        _successfulSubmission.value = true
                    }
                    .onFailure {
                        // The failure is reported to the tracker before it is mapped to an error
                        // type shown on screen.
                        director.onNetworkFailure(it)
                        _error.value = if (it is RayoError.NetworkError.OfflineError) {
                            OnboardingFailureType.NO_INTERNET
                        } else {
                            OnboardingFailureType.SUBMIT_PREFERENCES
                        }
                        _isLoading.value = false
                        _successfulSubmission.value = false
                    }
            }
        }
    }

    companion object {
        /**
         * Smallest collection size that refreshScreenContent accepts before it reports
         * LOADING_STATIONS.
         */
        const val MIN_STATIONS_COLLECTION_SIZE = 5
    }
}

/*
 * Holds the state for the on-air station screen: it loads stations, genre tags and hero brand ids,
 * filters the stations and starts playback. The loads are flows keyed on retryCount. Incrementing
 * it through retry() reloads all of them, and mapLatest cancels any load still in progress. The
 * station list is filtered in one of two ways. When the explore hero entry is selected, it is
 * filtered by the applied genre tags; otherwise it is filtered by the selected hero station's
 * brand. The result is then split into open and locked lists for the current user. Tag choices
 * move from _selectedGenreTags (picked in the modal) to _updatedGenreTags (applied) only through
 * updatePreferences, onClearFilter or setGenreTags.
 */
package com.cyrolio.audio.ui.onair

import androidx.lifecycle.viewModelScope
import com.cyrolio.audio.R
import com.cyrolio.audio.auto.SectionId
import com.cyrolio.audio.playback.NowPlayingManager
import com.cyrolio.audio.playback.PlayerController
import com.cyrolio.audio.playback.RayoMediaType
import com.cyrolio.audio.ui.settings.SnackbarViewModel
import com.cyrolio.data.EventTracker
import com.cyrolio.data.UserManager
import com.cyrolio.design.component.Snackbar
import com.cyrolio.design.component.TagData
import com.cyrolio.domain.AnalyticsEvent
import com.cyrolio.domain.Event
import com.cyrolio.domain.EventDimension
import com.cyrolio.domain.StationHeroSwitcher
import com.cyrolio.domain.SuccessfulStationSplit
import com.cyrolio.domain.TrackedComponentName
import com.cyrolio.domain.TrackedEntityType
import app.resetscreen.toFullScreenError
import app.errors.DialogSpec.AbstractDialog
import app.errors.ServerError
import app.model.User
import com.cyrolio.audio.ticker.InfiniteTicker
import com.cyrolio.domain.RayoError
import com.cyrolio.domain.player.Playable
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import app.model.Station
import app.podcast2.CollectionRepository
import app.podcast2.StationRepository
import app.podcast2.StationSplitRepository

/**
 * Screen state holder whose public flows are derived from a few private MutableStateFlows, which
 * the on-event methods mutate.
 */
@OptIn(ExperimentalCoroutinesApi::class)
class OnAirViewModel(
    private val stationRepo: StationRepository,
    val nowPlayingManager: NowPlayingManager,
    private val collectionRepo: CollectionRepository,
    private val localStationRepo: StationSplitRepository,
    private val playerController: PlayerController,
    private val director: EventTracker,
    val userManager: UserManager,
) : SnackbarViewModel() {

    private val _error = MutableStateFlow<AbstractDialog?>(null)
    val error: StateFlow<AbstractDialog?> = _error.asStateFlow()

    private val _loading = MutableStateFlow(false)
    val isLoading = _loading.asStateFlow()
    /**
     * Tags currently ticked in the modal, which are not yet applied to the station list.
     */
    private val _selectedGenreTags = MutableStateFlow<Set<Int>>(emptySet())
    val selectedGenreTags = _selectedGenreTags.asStateFlow()
    /**
     * Tags applied to the list when the explore entry is selected; an empty set means no tag
     * filter.
     */
    private val _updatedGenreTags = MutableStateFlow<Set<Int>>(emptySet())
    val updatedGenreTags = _updatedGenreTags.asStateFlow()
    /**
     * Number of stations that would match the ticked tags; it is written as a side effect of
     * filteredStations.
     */
    private val _selectedGenreTagsResults = MutableStateFlow(0)
    val selectedGenreTagsResults = _selectedGenreTagsResults.asStateFlow()
    private val _showTagsModal = MutableStateFlow(false)
    val showTagsModal = _showTagsModal.asStateFlow()
    /**
     * The station whose playable id could not be resolved; onStationSplitModalConfirmed uses it as
     * the base station.
     */
    private val _stationWithSplitClicked = MutableStateFlow<Station?>(null)
    val stationWithSplitClicked = _stationWithSplitClicked.asStateFlow()
    private val _showEnterPostcodeModal = MutableStateFlow(false)
    val showEnterPostcodeModal = _showEnterPostcodeModal.asStateFlow()
    /**
     * Counter whose only job is to re-trigger the loads; its value is ignored.
     */
    private val retryCount = MutableStateFlow(0)
    /**
     * Selected hero entry. It is public and mutable, and it feeds both the station filter and
     * nowPlayingInfo after a 100 ms debounce.
     */
    val selectedHeroStation = MutableStateFlow<HeroStationSwitcherStation?>(null)

    /**
     * A failed tag load yields an empty list through getAllGenreTags, which genreTags then drops.
     */
    private val allGenreTags = retryCount.mapLatest {
        getAllGenreTags()
    }

    /**
     * Empty tag lists are dropped so a failed load doesn't replace the last good tags; onStart
     * emits nothing, so the UI keeps its loading state until the first load.
     */
    val genreTags = combine(
        allGenreTags.filter { it.isNotEmpty() },
        _selectedGenreTags,
    ) { tags, selected ->
        GenreTagsMapper()(tags, selected)
    }.onStart { GenreTagsEmpty()(this) }

    /**
     * Runs once for the initial retryCount of 0 and again on every retry. A failure or an empty
     * success sets a full-screen error, and in both cases an empty list is emitted. Premium-only
     * stations are included, so a non-premium user sees them locked.
     */
    private val allStations: Flow<List<Station>> = retryCount.mapLatest {
        // Cleared before each load so that a successful retry removes a previous full-screen
        // error.
        _error.value = null
        val result = stationRepo.getStations(true)
        result.exceptionOrNull()?.let { e ->
            _error.value = e.toFullScreenError()
        }
        result.getOrNull()?.ifEmpty {
            _error.value = ServerError
        }
        result.getOrNull() ?: emptyList()
    }

    /**
     * Ids of the hero station collection; a failed load gives an empty list, not an error.
     */
    private val brandStationIds = retryCount.mapLatest {
        collectionRepo.getHeroStationCollection()
            .getOrDefault(emptyList())
            .map {
                it.id
            }
    }

    /**
     * Filters the station list by the brand of the selected hero station.
     * When the selected hero station is the explore entry, the list is filtered by the genre tags instead.
     */
    private val filteredStations = combine(
        allStations,
        selectedHeroStation.debounce(100),
        _updatedGenreTags,
        _selectedGenreTags,
    ) { stations, heroStation, updatedTags, selectedGenreTags ->
        if (heroStation != null && heroStation.isExploreStation) {
            // Station ids matching the applied genre tags
            val filteredIds = if (updatedTags.isEmpty()) null
            else stationRepo.getStationsIdsForTagId(updatedTags, true, false)
                .getOrNull()

            // Station ids matching the tags currently picked in the modal
            val selectedIds = if (selectedGenreTags.isEmpty()) null
            else stationRepo.getStationsIdsForTagId(selectedGenreTags, true, false)
                .getOrNull()

            // A null id set (no applied tags, or a failed lookup) keeps every station. For
            // example, with stations A, B and C and applied tags {5} matching only A, the list
            // becomes [A].
            val filteredStationsByTags = stations.filter {
                val expectedIdsWithTags = filteredIds?.contains(it.id)
                expectedIdsWithTags ?: true
            }

            // Result count shown in the tags modal
            _selectedGenreTagsResults.value = stations.filter {
                selectedIds?.contains(it.id) ?: true
            }.size
            return@combine filteredStationsByTags
        } else {
            // A brand code of null, whether no hero is selected or the hero has none, keeps all
            // stations; otherwise only stations of that brand remain.
            stations.filter {
                val brandCode = heroStation?.station?.brandCode
                brandCode == null || brandCode == it.brandCode
            }
        }
    }.flatMapLatest { stations ->
        userManager.getUserFlow().map { user -> stations to user }
    }

    /**
     * Each new user emission re-pairs the latest filtered list, so access is recomputed when the
     * user changes.
     */
    val stations: Flow<List<Station>> = filteredStations.map { (stations, user) ->
        stations.filter { user.canAccess(it) }
    }

    /**
     * Together with stations, every station lands in exactly one of the two lists, depending on
     * canAccess.
     */
    val lockedStations: Flow<List<Station>> = filteredStations.map { (stations, user) ->
        stations.filterNot { user.canAccess(it) }
    }

    /**
     * The null emitted on start is filtered out, so nothing is emitted until a hero station is
     * selected. A new selection cancels the previous subscription through flatMapLatest.
     */
    val nowPlayingInfo = selectedHeroStation.debounce(100)
        .onStart { emit(null) }
        .filterNotNull()
        .flatMapLatest { heroStation ->
            NowPlayingInfoFlow(nowPlayingManager.subscribe(InfiniteTicker(), heroStation.station.id).filterNotNull(), this@OnAirViewModel)
        }

    /**
     * Recomputed whenever the brand ids or the station list are reloaded.
     */
    val pillarStations = brandStationIds.combine(allStations) { ids, stations -> pillarStations(ids, stations) }

    val playbackState = playerController.playbackStateFlow
    val isPlaying = playerController.playingFlow.map {
        true
    }
    /**
     * playbackState is debounced by 100 ms so that brief state changes do not flicker the playing
     * id.
     */
    val currentPlayingId = playbackState.debounce(100).combine(playerController.playingFlow) { state, playing -> CurrentPlayingIdMapper()(state, playing) }

    /**
     * The playing item is kept only while the state is playing or buffering; otherwise null is
     * passed down.
     */
    val currentProgress = combine(playbackState, playerController.playingFlow) { playingState, playing ->
        if (playingState.isPlayingOrBuffering) playing else null
    }.flatMapLatest {
        // Re-emits the same item every second so that metadata.progress() is read again. A null
        // item maps to a progress of 0f.
        return@flatMapLatest if (it != null) flow {
            while (true) {
                emit(it)
                delay(1000)
            }
        } else flowOf<Playable?>(null)
    }.map { playing ->
        (playing as? Playable.Station)?.metadata?.progress() ?: 0f
    }

    /** A premium-only station is open to a premium user only; premium is the server's user state. */
    private suspend fun User?.canAccess(station: Station) =
        !station.isPremiumOnly || (this != null && userManager.isPremiumEnabled())

    /**
     * Every tag starts out unselected and unchecked; the selection is applied later by
     * GenreTagsMapper.
     */
    private suspend fun getAllGenreTags(): List<TagData> =
        collectionRepo.getCollectionOfTags()
            .getOrDefault(emptyList())
            .map {
                TagData(it.id, it.name, false, false, TagData.TagType.PLUS_AND_CHECK)
            }

    /**
     * The applied tags become the now-empty selection, which removes the tag filter entirely.
     */
    fun onClearFilter() {
        _selectedGenreTags.value = emptySet()
        _updatedGenreTags.value = selectedGenreTags.value
    }

    fun onEnterPostcodeClicked() {
        _showEnterPostcodeModal.value = true
    }

    fun onEnterPostcodeModalDismissed() {
        _showEnterPostcodeModal.value = false
    }

    /**
     * Does nothing if no station is waiting for a split.
     */
    fun onStationSplitModalConfirmed(stationSplit: Station.Split) {
        val stationSelected = _stationWithSplitClicked.value
        stationSelected?.let { baseStation ->
            viewModelScope.launch {
                // Both onFailure blocks run on a failure. A RequirementNotMet error therefore
                // opens the postcode modal and also shows the error snackbar.
                localStationRepo.setStationSplit(baseStation.id, null, stationSplit.stationId)
                    .onFailure { e ->
                        if (e is RayoError.InternalError.RequirementNotMet) _showEnterPostcodeModal.value = true
                    }.onFailure {
                        showSnackbar(Snackbar.Error(R.string.preferences_not_updated))
                    }.onSuccess {
                        // Plays the base station id after the split is saved, not the split's own
                        // station id.
                        playerController.requestPlayback(baseStation.id, SuccessfulStationSplit, RayoMediaType.RADIO)
                        showSnackbar(Snackbar.Success(R.string.preferences_updated))
                    }
            }
        }
    }

    /**
     * Clears the pending station in every case; a snackbar is shown only when the modal closed
     * with an error.
     */
    fun onStationSplitModalDismissed(withError: Boolean) {
        _stationWithSplitClicked.value = null
        if (withError) {
            showSnackbar(Snackbar.Error(R.string.preferences_not_updated))
        }
    }

    fun onTagClicked(tagId: Int) {
        // Taps are ignored while loading.
        if (isLoading.value) return
        if (_selectedGenreTags.value.contains(tagId)) {
            // Deselecting a tag sends no analytics; only a newly ticked tag is tracked.
            _selectedGenreTags.value -= tagId
        } else {
            _selectedGenreTags.value += tagId
            trackAnalytics(
                AnalyticsEvent(
                    Event.SELECTED_FILTER_TAG,
                    listOf(
                        EventDimension.EntityID(tagId),
                        EventDimension.EntityType(TrackedEntityType.TAG),
                        EventDimension.ComponentInteractionName(
                            TrackedComponentName.StationList(
                                updatedGenreTags.value.contains(tagId)
                            )
                        )
                    )
                )
            )
        }
    }

    /**
     * Does nothing when no hero station is selected.
     */
    fun playCurrent() {
        selectedHeroStation.value?.let {
            playHeroStation(it)
        }
    }

    fun playHeroStation(heroStation: HeroStationSwitcherStation) {
        playStation(heroStation.station, StationHeroSwitcher)
    }

    fun playStation(station: Station, componentName: TrackedComponentName) {
        viewModelScope.launch {
            val currentPlaying = playerController.currentPlaying
            // If the same station is already the current item, playback resumes without resolving
            // the station split again.
            if (currentPlaying != null && currentPlaying.id == station.id) {
                playerController.play(componentName)
                return@launch
            }
            // A failure to resolve the id stores the station for the split modal flow instead of
            // playing it.
            localStationRepo.getPlayableStationId(station.id)
                .onFailure {
                    _stationWithSplitClicked.value = station
                }
                .onSuccess {
                    playerController.requestPlayback(it, componentName, RayoMediaType.RADIO, SectionId.ON_AIR)
                }
        }
    }

    fun retry() {
        retryCount.value = retryCount.value + 1

        // Swaps the updated tags for a placeholder to force the stations list to refresh,
        // restoring them after a short delay.
        val previousTag = _updatedGenreTags.value
        // Int.MAX_VALUE is used only as a set that differs from the previous one, so that the
        // combine runs again.
        _updatedGenreTags.value = setOf(Int.MAX_VALUE)

        viewModelScope.launch {
            // The 10 ms delay lets the placeholder emission pass through before the real tags are
            // restored.
            delay(10)
            _updatedGenreTags.value = previousTag
        }
    }

    fun setCurrentHeroStation(heroStation: HeroStationSwitcherStation) {
        selectedHeroStation.value = heroStation
    }

    /**
     * Sets both tag sets directly, bypassing the modal flow.
     */
    internal fun setGenreTags(selectGenres: Set<Int>, updatedGenres: Set<Int>) {
        _selectedGenreTags.value = selectGenres
        _updatedGenreTags.value = updatedGenres
    }

    fun stop() {
        playerController.stopOrPause(StationHeroSwitcher)
    }

    fun toggleTagsModalVisibility() {
        _showTagsModal.value = _showTagsModal.value.not()
    }

    fun trackAnalytics(event: AnalyticsEvent) {
        director.sendEvent(event)
    }

    /**
     * Applies the ticked tags to the list and flips the modal visibility; that flip closes the
     * modal only if it was open.
     */
    fun updatePreferences() {
        _updatedGenreTags.value = selectedGenreTags.value
        toggleTagsModalVisibility()
        // With nothing ticked, the preview count is reset to 0 because filteredStations would
        // otherwise report all stations.
        if (selectedGenreTags.value.isEmpty()) {
            _selectedGenreTagsResults.value = 0
        }
    }
}

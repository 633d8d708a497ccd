/*
 * Drives the on-air episode screen for one station. On creation it loads the station's current
 * schedule slot, then that slot's show, and separately the station itself, each into its own
 * nullable state flow. episodeData combines those three flows with live player state into one
 * OnAirEpisode, and the loading flags depend on which flows are still null. Playback first
 * resolves a playable station id through the split repository. When that lookup fails, the station
 * is published in selectedStation, and a later submitted split is saved before everything is
 * refetched and playback restarts.
 */
package com.cyrolio.audio.ui.episode

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.episode.OnAirEpisode
import app.errors.DialogSpec
import app.model.ScheduleSlot
import app.model.Show
import app.model.Station
import app.podcast2.EpisodeRepository
import app.podcast2.FeatureFlagRepository
import app.podcast2.LapiShowRepository
import app.podcast2.StationRepository
import app.podcast2.StationSplitRepository
import app.resetscreen.toFullScreenError
import app.util2.DateFormatter
import com.cyrolio.audio.StringRes
import com.cyrolio.audio.playback.PlayerController
import com.cyrolio.audio.playback.RayoMediaType
import com.cyrolio.audio.ui.BaseEpisodeScreenViewModel
import com.cyrolio.data.UserManager
import com.cyrolio.data.repository.MyLibraryRepo
import com.cyrolio.design.component.Snackbar
import com.cyrolio.design.util.UiState
import com.cyrolio.design.util.wrapInUiState
import app.episode.EpisodeTrackListItemData
import com.cyrolio.domain.EpisodePageHero
import com.cyrolio.domain.RayoError
import com.cyrolio.domain.SuccessfulStationSplit
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

/**
 * The literal "stationId" handed to the base class is the same saved-state key that
 * fetchOnAirEpisode reads. fetchStation takes its id from the base class's episodeId instead.
 */
class EpisodeOnAirViewModel(
    private val episodeRepo: EpisodeRepository,
    private val stationRepo: StationRepository,
    private val showRepo: LapiShowRepository,
    private val playerController: PlayerController,
    private val savedStateHandle: SavedStateHandle,
    private val localStationRepo: StationSplitRepository,
    userManager: UserManager,
    myLibraryRepository: MyLibraryRepo,
    featureFlagRepo: FeatureFlagRepository,
) : BaseEpisodeScreenViewModel(
    playerController = playerController,
    myLibraryRepository = myLibraryRepository,
    userManager = userManager,
    savedStateHandle = savedStateHandle,
    "stationId"
) {
    /**
     * Null means "not loaded". A failed fetch never writes here, so the matching loading flag
     * below stays true after an error.
     */
    private val episode = MutableStateFlow<ScheduleSlot?>(null)
    private val station = MutableStateFlow<Station?>(null)
    private val show = MutableStateFlow<Show?>(null)
    val isEpisodeLoading = episode.map { it == null }
    val isShowLoading = show.map { it == null }
    /**
     * This stays true even after the station loads if that station has no imageUrl.
     */
    val isStationImageLoading = station.map { it?.imageUrl == null }
    /**
     * Both flags are read once, at construction, so later flag changes do not reach an existing
     * instance.
     */
    val isTracklistEnabled: Boolean = featureFlagRepo.isTracklistEnabled()
    val isTracklistTimestampsEnabled: Boolean = featureFlagRepo.isTracklistTimestampsEnabled()

    // True only while this station is the current playable and the player is playing or buffering.
    private val stationIsCurrentlyPlaying: Flow<Boolean> = combine(
        station,
        playerController.playingFlow,
        playerController.playbackStateFlow,
        transform = { station, nowPlaying, playbackState ->
            station != null && station.isCurrentlyPlaying(nowPlaying.id) && playbackState.isPlayingOrBuffering
        }
    ).onStart { emit(false) }

    /**
     * Only togglePostcodeSheet changes this, flipping whatever the current value is.
     */
    private val postcodeSheetShowingState = MutableStateFlow(false)
    val postcodeSheetShowing: StateFlow<Boolean> = postcodeSheetShowingState.asStateFlow()
    /**
     * Set only when resolving a playable station id fails. Both onSheetDismissed and either
     * outcome of submitStationSplit reset it to null.
     */
    private val selectedStationState = MutableStateFlow<Station?>(null)
    val selectedStation: StateFlow<Station?> = selectedStationState.asStateFlow()

    /**
     * This does nothing until fetchStation has filled station. The id actually played comes from
     * the split repository and may differ from the loaded station's own id.
     */
    override fun playEpisode() {
        station.value?.let { currentStation ->
            viewModelScope.launch {
                localStationRepo.getPlayableStationId(currentStation.id).apply {
                    // On failure there is no playback. The current station is exposed so a split
                    // can be chosen for it.
                    exceptionOrNull()?.run { selectedStationState.value = currentStation }
                    getOrNull()?.let { fetchedId ->
                        playerController.requestPlayback(fetchedId, EpisodePageHero, RayoMediaType.RADIO)
                    }
                }
            }
        }
    }

    /**
     * With no "stationId" in saved state, nothing runs and any existing error stays shown.
     * Otherwise the error is cleared before the request, so a retry hides the previous one.
     */
    fun fetchOnAirEpisode() {
        savedStateHandle.get<Int>("stationId")?.let { stationId ->
            setError(null)
            viewModelScope.launch {
                episodeRepo.getOnAirEpisode(stationId).apply {
                    exceptionOrNull()?.let { toThrow ->
                        when (toThrow) {
                            is RayoError.NetworkError.NotFoundError ->
                                DialogSpec.AlertDialog(StringRes.item_not_found_title, StringRes.item_not_found_body)

                            else -> toThrow.toFullScreenError()
                        }.let(::setError)
                    }
                    // The show is fetched only after the episode succeeds, because it needs the
                    // slot's showId. A failed show lookup stores null, which leaves isShowLoading
                    // true without raising an error.
                    getOrNull()?.let { res ->
                        episode.value = res
                        episode.value?.let { currentEpisode ->
                            showRepo.getLapiShow(currentEpisode.showId).let { showResult ->
                                show.value = showResult.getOrNull()
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * An episodeId of 0 counts as absent and skips the request. On failure the previous station
     * value is kept and no error is set.
     */
    fun fetchStation() {
        episodeId.value.takeIf { it != 0 }?.let { stationId ->
            viewModelScope.launch {
                stationRepo.getStation(stationId).apply {
                    getOrNull()?.let { station.value = it }
                }
            }
        }
    }

    fun dismissError() {
        setError(null)
    }

    /**
     * The caller decides whether dismissal means the preference was not saved. The selection is
     * cleared either way.
     */
    fun onSheetDismissed(showError: Boolean) {
        selectedStationState.value = null

        if (showError)
            showSnackbar(Snackbar.Error(StringRes.preferences_not_updated))
    }

    /**
     * Both fetches launch their own coroutines, so the episode and station may finish in either
     * order.
     */
    fun retry() {
        fetchOnAirEpisode()
        fetchStation()
    }

    /**
     * The split is saved under the first split's stationId when one exists. For example, a station
     * with id 10 and splits whose stationIds are 12 and 13 is saved under 12, while one with no
     * splits is saved under 10. The returned Job is the launched coroutine.
     */
    fun submitStationSplit(station: Station, newSplit: Station.Split) = viewModelScope.launch {
        // The split is stored against the station's first split, or the station itself when it has none.
        val stationId = station.splits.firstOrNull()?.stationId ?: station.id
        localStationRepo
            .setStationSplit(
                stationId,
                null,
                newSplit.stationId
            )
            .apply {
                exceptionOrNull()?.run {
                    showSnackbar(Snackbar.Error(StringRes.preferences_not_updated))
                    selectedStationState.value = null
                }
                getOrNull()?.let {
                    showSnackbar(Snackbar.Success(StringRes.preferences_updated))
                    selectedStationState.value = null
                    retry()
                    // Playback uses the station's own id, not newSplit.stationId. It starts right
                    // after retry launches, without waiting for the refetch to finish.
                    playerController.requestPlayback(station.id, SuccessfulStationSplit, RayoMediaType.RADIO)
                }
            }
    }

    /**
     * A second call reverses the first; nothing else resets this sheet state.
     */
    fun togglePostcodeSheet() {
        postcodeSheetShowingState.value = !postcodeSheetShowingState.value
    }

    /**
     * Fields stay null until their source has loaded. duration needs a startTime, and durationString
     * falls back to "" with no episode. The track list is always empty here.
     */
    val episodeData: Flow<OnAirEpisode> = combine(
        show,
        episode,
        station,
        stationIsCurrentlyPlaying
    ) { show, episode, station, isPlaying ->
        OnAirEpisode(
            duration = episode?.startTime?.let { with(DateFormatter) { episode.stopTime.minus(it) } },
            imageUrl = episode?.image,
            title = episode?.name,
            description = episode?.description,
            showName = show?.name,
            showId = show?.lapiId,
            showImage = show?.image,
            stationImage = station?.imageUrl,
            isPlaying = isPlaying,
            isPremium = station?.isPremium == true,
            isPremiumEnabled = station?.isPremiumEnabled == true,
            tracks = emptyList<UiState<EpisodeTrackListItemData>>().wrapInUiState(),
            durationString = episode?.let { episode -> DateFormatter.startsAndEnds(episode.startTime, episode.stopTime) }
                ?: "",
            startTime = episode?.startTime,
            endTime = episode?.stopTime
        )
    }

    /**
     * This block sits after every property initializer, so all flows, including episodeData,
     * already exist before the first fetch coroutines are launched.
     */
    init {
        fetchOnAirEpisode()
        fetchStation()
    }
}

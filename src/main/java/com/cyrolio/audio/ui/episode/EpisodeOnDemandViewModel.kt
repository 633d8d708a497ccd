/*
 * Backs an on-demand episode screen: it loads the episode for the id held in saved state, then
 * that episode's show and station, and merges them into one UI model. Playback progress comes from
 * the player while this episode is the current, playing item; otherwise it comes from saved
 * listening progress. That progress sets both the played status and which tracklist row is marked
 * as playing. Three coroutines run at init, and again on retry: one fetches the episode, one
 * collects tracks once an episode exists, and one fetches the saved state.
 */
package com.cyrolio.audio.ui.episode

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.cyrolio.audio.StringRes
import com.cyrolio.audio.playback.ListeningProgressManager
import com.cyrolio.audio.playback.PlayerController
import com.cyrolio.audio.playback.RayoMediaType
import com.cyrolio.audio.ui.BaseEpisodeScreenViewModel
import com.cyrolio.audio.ui.SavedItemState
import com.cyrolio.data.EventTracker
import com.cyrolio.data.UserManager
import com.cyrolio.data.repository.MyLibraryRepo
import com.cyrolio.data.repository.TrackListRepo
import com.cyrolio.design.component.PlaybackProgress
import com.cyrolio.design.util.LoadingState
import com.cyrolio.design.util.UiState
import com.cyrolio.domain.AnalyticsEvent
import com.cyrolio.domain.Event
import com.cyrolio.domain.EventDimension
import com.cyrolio.domain.EpisodePageHero
import com.cyrolio.domain.OriginLocation
import com.cyrolio.domain.RayoError
import app.core.PlaybackStatusResolver
import app.errors.DialogSpec
import app.episode.EpisodeTrackListItemData
import app.episode.OnDemandEpisode as OnDemandEpisodeUiData
import app.model.OnDemandEpisode
import app.model.Show
import app.model.Station
import app.podcast2.EpisodeRepository
import app.podcast2.FeatureFlagRepository
import app.podcast2.LapiShowRepository
import app.podcast2.StationRepository
import app.resetscreen.toFullScreenError
import app.util2.DateFormatter
import java.time.Instant
import java.time.temporal.ChronoUnit
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

class EpisodeOnDemandViewModel(
    private val episodesRepo: EpisodeRepository,
    private val stationRepo: StationRepository,
    private val playerController: PlayerController,
    private val showRepo: LapiShowRepository,
    val trackListRepo: TrackListRepo,
    private val myLibraryRepository: MyLibraryRepo,
    private val director: EventTracker,
    userManager: UserManager,
    listeningProgressManager: ListeningProgressManager,
    savedStateHandle: SavedStateHandle,
    featureFlagRepo: FeatureFlagRepository,
) : BaseEpisodeScreenViewModel(
    playerController,
    myLibraryRepository,
    userManager,
    savedStateHandle,
    "episodeId",
) {
    /**
     * Null means still loading. It is written only through compareAndSet, so the first episode
     * loaded is kept even if a retry fetches it again.
     */
    private val episodeState = MutableStateFlow<OnDemandEpisode?>(null)
    private val showState = MutableStateFlow<Show?>(null)
    private val stationState = MutableStateFlow<Station?>(null)
    /**
     * Nested states: the outer LoadingState holds until the list is known, and each entry can
     * still be loading on its own.
     */
    val tracksState = MutableStateFlow<UiState<List<UiState<EpisodeTrackData>>>>(LoadingState)

    val isEpisodeLoading = episodeState.map { it == null }
    val isShowLoading = showState.map { it == null }
    /**
     * Also stays true when the episode has no stationCode, because stationState is then set to
     * null.
     */
    val isStationImageLoading = stationState.map { it?.imageUrl == null }
    val isTracklistEnabled = featureFlagRepo.isTracklistEnabled()
    val isTracklistTimestampsEnabled = featureFlagRepo.isTracklistTimestampsEnabled()

    // Live progress while this episode is playing, otherwise the saved listening progress.
    private val progressAndDuration: Flow<Pair<Long, Long>> = episodeState.filterNotNull().flatMapLatest { episode ->
        playerController.playbackInfoFlow.debounce(100).onStart<PlayerController.PlaybackInfo?> { emit(null) }.map { playbackInfo ->
            val isSameEpisode = playbackInfo != null && playbackInfo.playable.id == episode.id
            // This duration is only used in the live branch below, where the playable is this
            // episode.
            val duration = playbackInfo?.let { it.playable.duration } ?: episode.duration
            // For example, if this episode is playing at 30000 of 120000, the flow gives (30000,
            // 120000). The onStart null gives a first value before the player emits, which the 100
            // ms debounce would otherwise delay.
            if (isSameEpisode && isPlaying.value && duration > 0) {
                playbackInfo!!.progress to duration
            } else {
                // With no saved progress the result falls back to (0, episode.duration).
                val savedProgress = listeningProgressManager.getListeningProgress(episode.id)
                (savedProgress?.progress ?: 0L) to (savedProgress?.duration ?: episode.duration)
            }
        }
    }

    /**
     * Rebuilds the track rows each time progress changes, so the playing marker follows the
     * playhead.
     */
    private val tracksData = combine(tracksState, progressAndDuration) { tracksState, (progressMs, duration) ->
        when (tracksState) {
            is UiState.Data -> {
                val tracks = tracksState.value.map { trackState ->
                    when (trackState) {
                        is UiState.Data -> {
                            var track = trackState.value
                            val episode = episodeState.value
                            val playbackStatus = PlaybackStatusResolver.getPlaybackStatus(duration, progressMs)
                            // Only while the episode is in progress and playing is isPlaying
                            // recomputed; in any other case the track keeps its own isPlaying
                            // value.
                            if (episode != null && playbackStatus is PlaybackProgress.InProgress && isPlaying.value) {
                                track = track.copy(isPlaying = isTrackPlaying(episode, playbackStatus.progress, track))
                            }
                            UiState.Data(
                                EpisodeTrackListItemData(
                                    title = track.title,
                                    artist = track.artist,
                                    trackImage = track.trackImage,
                                    offsetFromStart = track.offsetFromStartOfEpisode,
                                    isPlaying = track.isPlaying,
                                ),
                            )
                        }

                        is LoadingState -> LoadingState
                    }
                }
                UiState.Data(tracks)
            }

            is LoadingState -> LoadingState
        }
    }

    private fun isTrackPlaying(
        episode: OnDemandEpisode,
        progress: Long,
        track: EpisodeTrackData,
    ): Boolean = with(DateFormatter) {
        // Places the playhead on the same clock as the tracks. For example, aired 10:00 plus
        // progress worth 5 minutes gives 10:05, and a track aired at 10:03 lasting 4 minutes ends
        // at 10:07, so it counts as playing. Both bounds are strict, so a playhead exactly at a
        // track's start or end does not match.
        val episodeProgressTime = episode.airedDate.plus(progress)
        val trackStartedPlayingTime = track.trackAiredDate
        val trackStoppedPlayingTime = track.trackAiredDate.plus(track.duration)
        trackStartedPlayingTime.isBefore(episodeProgressTime) &&
            trackStoppedPlayingTime.isAfter(episodeProgressTime)
    }

    /**
     * Pre-pairs these two flows so that episodeData combines five sources.
     */
    private val playbackStates = combine(progressAndDuration, isPlaying) { progress, isPlaying -> progress to isPlaying }

    /**
     * Emits nothing until every source has emitted. progressAndDuration waits for a non-null
     * episode, so no model appears before the episode loads, but show and station may still be
     * null placeholders.
     */
    val episodeData = combine(episodeState, showState, stationState, tracksData, playbackStates) {
        episode,
        show,
        station,
        tracks,
        (playbackProgress, isPlaying),
        ->
        val (progress, duration) = playbackProgress
        OnDemandEpisodeUiData(
            isPlaying = isPlaying,
            isPremium = episode?.isPremium ?: false,
            isPremiumEnabled = station?.isPremiumEnabled ?: false,
            duration = duration,
            imageUrl = episode?.image,
            title = episode?.name,
            description = episode?.description,
            showName = show?.name,
            showId = show?.lapiId,
            showImage = show?.image,
            stationImage = station?.imageUrl,
            tracks = tracks,
            airedDate = episode.getAiredDate(),
            expirationDateInDays = episode.getExpiryDate(),
            episodePlayedStatus = PlaybackStatusResolver.getPlaybackStatus(duration, progress),
        )
    }

    init {
        // Clears any earlier error before the fetches start; each fetch runs in its own coroutine,
        // so a failure in one does not stop the others.
        setError(null)
        viewModelScope.launch { fetchEpisode() }
        viewModelScope.launch { fetchTracksOnEpisode() }
        viewModelScope.launch { fetchSavedEpisodeState() }
    }

    private fun OnDemandEpisode?.getAiredDate(): String =
        if (this == null) "" else DateFormatter.dayOfMonthMonthAndYear(airedDate)

    private fun OnDemandEpisode?.getExpiryDate(): Int? =
        if (this == null) null else ChronoUnit.DAYS.between(Instant.now(), expiryDate).toInt()

    override fun playEpisode() {
        // Does nothing until the episode has loaded.
        val episode = episodeState.value ?: return
        playerController.requestPlayback(episode.id, EpisodePageHero, RayoMediaType.ON_DEMAND)
    }

    fun retry() {
        setError(null)
        // A successful earlier episode stays in place because of compareAndSet, but the show and
        // station are fetched and overwritten again.
        viewModelScope.launch { fetchEpisode() }
        viewModelScope.launch { fetchTracksOnEpisode() }
        viewModelScope.launch { fetchSavedEpisodeState() }
    }

    fun sendViewLibraryAnalytics() {
        director.sendEvent(
            AnalyticsEvent(
                Event.VIEW_LIBRARY,
                listOf(
                    EventDimension.Origin(
                        OriginLocation.EPISODE_PAGE_TOAST,
                    ),
                ),
            ),
        )
    }

    fun trackSavedEpisode() {
        val episode = episodeState.value ?: return
        val rail = showState.value
        // Reports the state after the toggle, which is the reverse of the current one, because
        // onSaveButtonClick calls this before toggleSavedEpisode changes it.
        director.onLibrarySaveOrUnsave(
            saved = savedEpisodeState.value != SavedItemState.Saved,
            type = "listenagain",
            origin = OriginLocation.EPISODE_PAGE_RIBBON,
            titleContentId = episodeId.value.toString(),
            subtitleContentId = rail?.lapiId.toString(),
            subtitleContentName = rail?.name ?: "",
            titleContentName = episode.name,
        )
    }

    fun onSaveButtonClick() {
        // Must run before the toggle; otherwise the inverted flag in trackSavedEpisode would
        // report the wrong action.
        trackSavedEpisode()
        toggleSavedEpisode(entityType = "listenagain")
    }

    private suspend fun fetchEpisode() {
        val result = episodesRepo.getOnDemandEpisodeById(episodeId.value)
        // NotFound errors show an alert dialog, and any other failure becomes a full-screen error.
        // Either way the function then returns, because no episode is available.
        result.exceptionOrNull()?.let {
            setError(
                if (it is RayoError.NetworkError.NotFoundError) {
                    DialogSpec.AlertDialog(
                        StringRes.item_not_found_title,
                        StringRes.item_not_found_body,
                    )
                } else {
                    it.toFullScreenError()
                },
            )
        }
        val episode = result.getOrNull() ?: return
        episodeState.compareAndSet(null, episode)

        // Failures here are dropped to null, with no error, and the screen keeps showing what it
        // has.
        showState.value = showRepo.getLapiShow(episode.showId).getOrNull()

        stationState.value = episode.stationCode?.let { code -> stationRepo.getStation(code).getOrNull() }
    }

    private suspend fun fetchTracksOnEpisode() {
        // Starts the collector once an episode exists; this suspends for as long as the view model
        // scope lives.
        episodeState.filterNotNull().collect(EpisodeTracksCollector(this))
    }

    private suspend fun fetchSavedEpisodeState() {
        // The result is not read here; the saved state is exposed through savedEpisodeState.
        myLibraryRepository.fetchSubscription(
            episodeId.value,
            "bookmark",
        )
    }
}

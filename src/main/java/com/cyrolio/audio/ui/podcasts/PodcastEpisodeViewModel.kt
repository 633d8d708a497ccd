/*
 * Backs a podcast episode screen: it loads an episode by the id kept in saved state, then loads
 * that episode's show, and keeps the episode's progress, duration, played status and playing flag
 * in step with the player. fetchEpisode fills _podcastEpisode and then starts fetchPodcast. The
 * init block's flow recomputes the episode whenever the episode state changes or the player emits
 * playback info. The remaining methods start playback, send analytics events or open a report
 * email, and most of them return early until the episode has loaded.
 */
package com.cyrolio.audio.ui.podcasts

import android.content.Context
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.core.PlaybackStatusResolver
import app.core.SupportReporter
import app.resetscreen.toFullScreenError
import com.cyrolio.audio.playback.ListeningProgressManager
import com.cyrolio.audio.playback.PlayerController
import com.cyrolio.audio.playback.RayoMediaType
import com.cyrolio.audio.ui.BaseEpisodeScreenViewModel
import com.cyrolio.audio.ui.SavedItemState
import com.cyrolio.data.EventTracker
import com.cyrolio.data.UserManager
import com.cyrolio.data.repository.MyLibraryRepo
import com.cyrolio.domain.AnalyticsEvent
import com.cyrolio.domain.Event
import com.cyrolio.domain.EventDimension
import com.cyrolio.domain.OriginLocation
import com.cyrolio.domain.ShowPageHero
import com.cyrolio.domain.TrackedScreen
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.launch

class PodcastEpisodeViewModel(
    private val podcastDataManager: PodcastDataManager,
    private val playerController: PlayerController,
    private val podcastReporter: SupportReporter,
    private val myLibraryRepository: MyLibraryRepo,
    private val director: EventTracker,
    private val listeningProgressManager: ListeningProgressManager,
    userManager: UserManager,
    savedStateHandle: SavedStateHandle
) : BaseEpisodeScreenViewModel(
    playerController,
    myLibraryRepository,
    userManager,
    savedStateHandle,
    EPISODE_ID
) {

    /**
     * Stays null until fetchPodcast succeeds, and a failed show load leaves it null.
     */
    private val _podcast: MutableStateFlow<PodcastShowViewData?> = MutableStateFlow(null)
    val podcast: StateFlow<PodcastShowViewData?> = _podcast.asStateFlow()

    private val _podcastEpisode: MutableStateFlow<PodcastEpisodeViewData?> = MutableStateFlow(null)
    val podcastEpisode: StateFlow<PodcastEpisodeViewData?> = _podcastEpisode.asStateFlow()

    /**
     * True only while no episode view data is held, which covers both the first load and a failed
     * load.
     */
    val loading: Flow<Boolean> = podcastEpisode.map { it == null }

    init {
        fetchEpisode()
        viewModelScope.launch {
            // Runs in its own coroutine, so it neither waits for nor blocks fetchEpisode.
            myLibraryRepository.fetchSubscription(episodeId.value, "bookmark")
        }
        viewModelScope.launch {
            // Each new episode value restarts collection of the player's playback info, and
            // onStart emits null so that one pass runs straight away. debounce(100) turns a burst
            // of player updates within 100 ms into a single recompute.
            _podcastEpisode.transformLatest { value ->
                emitAll(playerController.playbackInfoFlow)
            }.onStart<PlayerController.PlaybackInfo?> { emit(null) }
                .debounce(100)
                .mapLatest {
                    // The emitted playback info is ignored and the current episode is re-read
                    // instead, so this stays null while nothing has loaded.
                    _podcastEpisode.value?.addLatestProgressAndDuration()
                }.collectLatest { _podcastEpisode.value = it }
        }
    }

    /**
     * Returns a copy of the episode carrying whichever progress and duration pair applies, the
     * status resolved from that pair, and the view model's current playing flag.
     */
    private suspend fun PodcastEpisodeViewData.addLatestProgressAndDuration(): PodcastEpisodeViewData {
        val podcastEpisode = this

        val id = podcastEpisode.id
        val current = playerController.currentPlaying
        // A negative player progress is clamped to 0, which then counts as no live progress.
        val progress = playerController.currentProgress.coerceAtLeast(0L)
        val isCurrentEpisodePlaying = current?.id == id
        val currentDuration = current?.duration ?: podcastEpisode.duration
        // For example, if this episode is the current one and is playing with a duration of
        // 1800000 but a progress of 0, this is false, so the stored progress is used instead of
        // the live position.
        val isActivePlayback =
            isCurrentEpisodePlaying && this@PodcastEpisodeViewModel.isPlaying.value && currentDuration > 0L && progress > 0L
        // Outside active playback the stored listening progress is used
        val (progressValue, duration) = if (isActivePlayback) {
            progress to currentDuration
        } else {
            // With no stored entry, progress is 0 and the episode's own duration is kept.
            val progressEntity = listeningProgressManager.getListeningProgress(id)
            (progressEntity?.progress ?: 0L) to (progressEntity?.duration ?: podcastEpisode.duration)
        }

        val playbackStatus = PlaybackStatusResolver.getPlaybackStatus(duration, progressValue)
        return podcastEpisode.copy(
            duration = duration,
            progress = progressValue,
            playedStatus = playbackStatus,
            isPlaying = this@PodcastEpisodeViewModel.isPlaying.value
        )
    }

    /**
     * Does nothing until the episode has loaded, because playback is requested by the loaded id.
     */
    override fun playEpisode() {
        val episode = podcastEpisode.value ?: return

        playerController.requestPlayback(
            index = episode.id,
            componentName = ShowPageHero,
            rayoMediaType = RayoMediaType.PODCAST
        )
    }

    fun isLoading(): Flow<Boolean> = loading

    fun onErrorRetry() {
        fetchEpisode()
    }

    fun fetchEpisode() {
        viewModelScope.launch {
            val result = this@PodcastEpisodeViewModel.podcastDataManager.getEpisodeViewData(episodeId.value)
            result.onEvent(viewModelScope) { setError(null) }
            result.getOrNull()?.let {
                // Replaces the saved-state id with the loaded id, so later fetches and retries use
                // it.
                episodeId.value = it.id
                _podcastEpisode.value = it.addLatestProgressAndDuration()
                // The show is fetched only after the episode succeeds, and a show failure is
                // dropped silently.
                fetchPodcast(it.podcastShowId)
            }
            // An error is set only if the failure maps to a full-screen error; a null mapping
            // leaves the error state untouched.
            result.exceptionOrNull()?.toFullScreenError()?.let {
                setError(it)
            }
        }
    }

    private fun fetchPodcast(podcastShowId: Int) {
        viewModelScope.launch {
            this@PodcastEpisodeViewModel.podcastDataManager.getPodcastShowViewData(podcastShowId)
                .getOrNull()
                ?.let { podcast ->
                    this@PodcastEpisodeViewModel._podcast.value = podcast
                }
        }
    }

    fun trackSave() {
        val episode = podcastEpisode.value ?: return
        // True when the item is not currently Saved, so the event describes the action being taken
        // rather than the old state.
        val saved = savedEpisodeState.value != SavedItemState.Saved
        director.onLibrarySaveOrUnsave(
            saved,
            "podcast_episode",
            OriginLocation.PODCAST_EPISODE_PAGE_RIBBON,
            episode.id.toString(),
            episode.title,
            "",
            episode.description
        )
    }

    fun trackSeeMore() {
        director.sendEvent(
            AnalyticsEvent(
                Event.SEE_MORE,
                listOf(
                    EventDimension.Origin(OriginLocation.SEE_MORE),
                    EventDimension.PageName(TrackedScreen.PODCAST_EPISODE_PAGE),
                )
            )
        )
    }

    fun sendViewLibraryAnalytics() {
        director.sendEvent(
            AnalyticsEvent(
                Event.VIEW_LIBRARY,
                listOf(
                    EventDimension.Origin(OriginLocation.PODCAST_EPISODE_PAGE_TOAST),
                )
            )
        )
    }

    fun onReportPodcastClick(context: Context) {
        // Reporting needs both the show id and the episode id, so it is a no-op until both have
        // loaded.
        val podcastShow = podcast.value ?: return
        val podcastEpisode = podcastEpisode.value ?: return
        viewModelScope.launch {
            director.sendEvent(
                AnalyticsEvent(
                    Event.REPORT_CONTENT,
                    listOf(
                        EventDimension.Origin(OriginLocation.PODCAST_FOOTER),
                        EventDimension.PageName(TrackedScreen.PODCAST_EPISODE_PAGE),
                    )
                )
            )
            // The analytics event is sent first, before the report data is fetched and the email
            // is opened.
            val reportData = podcastReporter.getReportData(podcastShow.showId, podcastEpisode.id)
            this@PodcastEpisodeViewModel.podcastReporter.openEmail(context, reportData)
        }
    }

    companion object {
        /**
         * Key for the episode id in SavedStateHandle, passed to the base class.
         */
        private const val EPISODE_ID = "podcastEpisodeId"
    }
}

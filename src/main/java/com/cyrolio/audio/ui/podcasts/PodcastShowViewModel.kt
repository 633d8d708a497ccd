/*
 * Backs the podcast show screen: it reads the show id from saved state, loads the show's data,
 * pages its episodes and holds the flags for showing all episodes and the full description. Show
 * data is fetched only in onResumed, and episode paging waits for it, so nothing loads until the
 * screen resumes. While episodes are paged, the latestEpisode in the show data is kept in step
 * with them, including its playing flag. Play and stop taps go to the player controller, and
 * saving or removing the show goes through the library repository, with snackbars and analytics.
 * onStopped cancels the pending fetch and paging-retry jobs.
 */
package com.cyrolio.audio.ui.podcasts

import android.content.Context
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.paging.compose.LazyPagingItems
import androidx.paging.map
import app.core.SupportReporter
import app.resource.DrawableIds
import app.resource.StringIds
import com.cyrolio.audio.playback.PlayerController
import com.cyrolio.audio.playback.RayoMediaType
import com.cyrolio.audio.ui.SavedItemState
import com.cyrolio.audio.ui.settings.SnackbarViewModel
import com.cyrolio.data.EventTracker
import com.cyrolio.data.repository.MyLibraryRepo
import com.cyrolio.design.component.Snackbar
import com.cyrolio.domain.AnalyticsEvent
import com.cyrolio.domain.Event
import com.cyrolio.domain.EventDimension
import com.cyrolio.domain.OriginLocation
import com.cyrolio.domain.Result
import com.cyrolio.domain.TrackedComponentName
import com.cyrolio.domain.TrackedScreen
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flattenMerge
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

class PodcastShowViewModel(
    private val playerController: PlayerController,
    private val podcastDataManager: PodcastDataManager,
    private val myLibraryRepository: MyLibraryRepo,
    private val director: EventTracker,
    private val podcastReporter: SupportReporter,
    savedStateHandle: SavedStateHandle
) : SnackbarViewModel() {

    /**
     * The id is read under the key "podcastShowId" and is 0 when absent, which onResumed treats as
     * nothing to fetch.
     */
    private val podcastShowId = savedStateHandle.getStateFlow("podcastShowId", 0)

    /**
     * Stays null until a fetch in onResumed returns data; episode paging does not start before it
     * is non-null.
     */
    private val _podcastShow = MutableStateFlow<PodcastShowViewData?>(null)
    val podcastShow = _podcastShow.asStateFlow()

    private val _showAllEpisodes = MutableStateFlow(false)
    val showAllEpisodes = _showAllEpisodes.asStateFlow()

    private val _showFullDescription = MutableStateFlow(false)
    val showFullDescription = _showFullDescription.asStateFlow()

    /**
     * Emits true for every value of playingFlow and nothing before its first emission.
     */
    val isMiniPlayerVisible = playerController.playingFlow.map { true }

    /**
     * The pending delayed paging retry; each onErrorLoadingItems call replaces it and onStopped
     * cancels it.
     */
    private var errorLoadingJob: Job? = Job()

    /**
     * Set while a delayed retry is pending, so a retry cancelled by onStopped still happens
     * through onResumed.
     */
    private var failedPagingItems: LazyPagingItems<PodcastEpisodeViewData>? = null

    /**
     * The fetch loop started by onResumed; a new call cancels the previous loop before starting
     * another.
     */
    private var fetchJob: Job? = Job()

    /**
     * While false, toggleSavedShow ignores taps, so only one save or delete runs at a time.
     */
    private val savingShowEnabled = MutableStateFlow(true)
    /**
     * flatMapLatest drops the subscription flow of the old id when the id changes; a non-null
     * subscription means Saved. Eager sharing keeps the value current for toggleSavedShow, and it
     * reads Unsaved until the first emission.
     */
    val savedShowState: StateFlow<SavedItemState> = podcastShowId
        .flatMapLatest { showId ->
            myLibraryRepository.getSubscriptionFlow(showId)
        }
        .map { if (it != null) SavedItemState.Saved else SavedItemState.Unsaved }
        .stateIn(viewModelScope, SharingStarted.Eagerly, SavedItemState.Unsaved)

    /**
     * To be used to paginate through the podcast episodes of the show
     */
    val episodesPagingItems = _podcastShow.filterNotNull().map { it.showId }.distinctUntilChanged().flatMapLatest { showId ->
        podcastDataManager.getEpisodesPagingDataFlow(
            podcastShowId = showId,
            scope = viewModelScope
        )
    }.mapLatest { pagedEpisodes ->
        pagedEpisodes.map { episode ->
            val currentShowData = _podcastShow.value
            // The latest episode is replaced when none is set yet or when the same episode's
            // playing flag changed. Example: with latest id 5 and isPlaying false, a paged id 5
            // with isPlaying true is copied in, while id 6 leaves it alone.
            if (currentShowData?.latestEpisode == null
                || (currentShowData.latestEpisode.id == episode.id && currentShowData.latestEpisode.isPlaying != episode.isPlaying)
            ) {
                // If the show data is null, copy is skipped and it stays null.
                _podcastShow.value = _podcastShow.value?.copy(latestEpisode = episode)
            }
            episode
        }
    }

    /**
     * Cancelling the earlier job leaves at most one delayed retry pending, which fires 3 seconds
     * after the latest error.
     */
    fun onErrorLoadingItems(pagingItems: LazyPagingItems<PodcastEpisodeViewData>) {
        // need to retry but after a pause
        failedPagingItems = pagingItems
        errorLoadingJob?.cancel()
        errorLoadingJob = viewModelScope.launch {
            delay(3000)
            // we've paused, so let's try to retry
            pagingItems.retry()
            // Cleared only after the retry is issued, so onResumed does not retry the same items
            // again.
            failedPagingItems = null
        }
    }

    /**
     * Same toggle logic as an item tap.
     */
    fun onPlayButtonClick(episode: PodcastEpisodeViewData, trackedComponentName: TrackedComponentName) {
        onPlayItemClick(episode, trackedComponentName)
    }

    /**
     * Episodes are matched by id. If the current item is playing or buffering it is stopped or
     * paused; if it is current but idle it is resumed; any other episode is requested by id as
     * podcast media.
     */
    fun onPlayItemClick(episode: PodcastEpisodeViewData, trackedComponentName: TrackedComponentName) {
        val isCurrentItem = playerController.currentPlaying?.id == episode.id
        val isPlaying = playerController.currentState.isPlayingOrBuffering
        if (isCurrentItem && isPlaying) {
            playerController.stopOrPause(trackedComponentName)
        } else if (isCurrentItem) {
            playerController.play(trackedComponentName)
        } else {
            playerController.requestPlayback(episode.id, trackedComponentName, rayoMediaType = RayoMediaType.PODCAST)
        }
    }

    fun onReportPodcastClick(context: Context) {
        // Does nothing until the show has loaded, because the report data needs its showId.
        _podcastShow.value?.let { showData ->
            director.sendEvent(
                AnalyticsEvent(
                    action = Event.REPORT_CONTENT,
                    dimensions = listOf(
                        EventDimension.Origin(
                            origin = OriginLocation.PODCAST_FOOTER
                        ),
                        EventDimension.PageName(
                            pageName = TrackedScreen.PODCAST_SHOW_PAGE
                        )
                    )
                )
            )
            podcastReporter.openEmail(
                context = context,
                reportData = podcastReporter.getReportData(podcastId = showData.showId)
            )
        }
    }

    fun onResumed() {
        val currentPodcastShowData = _podcastShow.value
        if (currentPodcastShowData == null) {
            if (podcastShowId.value != 0) {
                // if we're coming back to the screen and we don't have any data -- we try to retry the fetch job
                fetchJob?.cancel()
                // Up to 100 attempts, 3 seconds apart. Each value returned is stored in the show
                // data.
                fetchJob = viewModelScope.launch {
                    var isFetchSuccess = false
                    var attemptCount = 0
                    val maxRetries = 100
                    while (!isFetchSuccess && attemptCount < maxRetries) {
                        val result = podcastDataManager.getPodcastShowViewData(podcastShowId = podcastShowId.value)
                        result
                            .getOrNull()
                            ?.let { fetchResult -> _podcastShow.value = fetchResult }
                        // Success is judged by the result type, not by whether getOrNull gave a
                        // value.
                        isFetchSuccess = result is Result.Success
                        if (!isFetchSuccess) {
                            delay(3000)
                            attemptCount++
                        }
                    }
                    // After 100 failures (about 300 seconds of delays), one final attempt is made
                    // with no wait after it.
                    if (!isFetchSuccess) {
                        val result = podcastDataManager.getPodcastShowViewData(podcastShowId = podcastShowId.value)
                        result
                            .getOrNull()
                            ?.let { fetchResult -> _podcastShow.value = fetchResult }
                    }
                }
            }
        } else {
            // With data present, only episode loads that failed are retried, and only if a delayed
            // retry had not yet run.
            failedPagingItems?.retry()
        }
    }

    fun onSeeAllEpisodesClick() {
        _showAllEpisodes.value = true
        director.sendEvent(
            AnalyticsEvent(
                action = Event.SEE_MORE,
                dimensions = listOf(
                    EventDimension.Origin(
                        origin = OriginLocation.ALL_EPISODES
                    ),
                    EventDimension.PageName(
                        pageName = TrackedScreen.PODCAST_SHOW_PAGE
                    )
                )
            )
        )
    }

    /**
     * Stop taps share the play toggle, so a stop on the current playing item pauses it.
     */
    fun onStopItemClick(episode: PodcastEpisodeViewData, trackedComponentName: TrackedComponentName) {
        onPlayItemClick(episode, trackedComponentName)
    }

    /**
     * The cancelled jobs are not restarted here; only onResumed or a new paging error starts them
     * again.
     */
    fun onStopped() {
        // optimising by cancelling the fetch job if the screen isn't visible
        fetchJob?.cancel()
        errorLoadingJob?.cancel()
    }

    fun onToggleDescriptionClick() {
        _showFullDescription.value = !_showFullDescription.value
    }

    fun sendViewLibraryAnalytics() {
        director.sendEvent(
            AnalyticsEvent(
                action = Event.VIEW_LIBRARY,
                dimensions = listOf(
                    EventDimension.Origin(
                        origin = OriginLocation.PODCAST_SHOW_PAGE_TOAST
                    )
                )
            )
        )
    }

    /**
     * The save or remove direction comes from the saved state read before the request, so a
     * mid-request flip does not change this call.
     */
    fun toggleSavedShow() = viewModelScope.launch {
        if (!savingShowEnabled.value) {
            return@launch
        }

        savingShowEnabled.value = false

        val currentState = savedShowState.value
        val currentId = podcastShowId.value

        if (currentState != SavedItemState.Saved) {
            val result = myLibraryRepository.saveShow(currentId, "podcast")

            // A failed request shows an error snackbar, and a success snackbar appears only when a
            // non-null value comes back.
            if (result.exceptionOrNull() != null) {
                showSnackbar(Snackbar.Error(StringIds.library_error))
            }

            result.getOrNull()?.let {
                showSnackbar(Snackbar.SuccessLink(StringIds.show_followed, DrawableIds.ic_tick, StringIds.view_library))
            }
        } else {
            val result = myLibraryRepository.deleteSubscription(currentId, "subscribe")

            if (result.exceptionOrNull() != null) {
                showSnackbar(Snackbar.Error(StringIds.library_error))
            }

            result.getOrNull()?.let {
                showSnackbar(Snackbar.Success(StringIds.show_removed))
            }
        }

        // Analytics is sent only when show data is loaded; saved is true when this call saved the
        // show, and missing text falls back to empty strings.
        if (_podcastShow.value != null) {
            director.onLibrarySaveOrUnsave(
                saved = currentState != SavedItemState.Saved,
                type = "podcast",
                origin = OriginLocation.PODCAST_SHOW_PAGE_RIBBON,
                titleContentId = currentId.toString(),
                titleContentName = _podcastShow.value?.title ?: "",
                subtitleContentId = "",
                subtitleContentName = _podcastShow.value?.description ?: ""
            )
        }

        // Re-enabled only after the request and analytics, so taps made during the call are
        // dropped, not queued.
        savingShowEnabled.value = true
    }
}

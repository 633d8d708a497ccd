package com.cyrolio.audio.ui.show

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.core.PlaybackStatusResolver
import app.errors.DialogSpec
import app.util2.DateFormatter
import app.model.OnDemandEpisode
import app.podcast2.LapiShowRepository
import app.resource.DrawableIds
import app.resource.StringIds
import com.cyrolio.audio.playback.ListeningProgressManager
import com.cyrolio.audio.playback.PlayerController
import com.cyrolio.audio.playback.RayoMediaType
import com.cyrolio.audio.ui.SavedItemState
import com.cyrolio.audio.ui.settings.SnackbarViewModel
import com.cyrolio.data.EventTracker
import com.cyrolio.data.repository.MyLibraryRepo
import com.cyrolio.design.component.ShowItemData
import com.cyrolio.design.component.Snackbar
import com.cyrolio.design.util.LoadingState
import com.cyrolio.design.util.UiState
import com.cyrolio.design.util.getDataOrNull
import app.model.Station
import com.cyrolio.domain.EpisodePageHero
import com.cyrolio.domain.ShowPageHero
import app.podcast2.EpisodeRepository
import app.podcast2.StationRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

/**
 * Show page: the show (from the "showId" argument), its on-demand episodes with play state, and
 * following the show in My Library. Built by SwitchingProvider with these eight arguments.
 */
class ShowViewModel(
    val lapiShowRepository: LapiShowRepository,
    val stationRepository: StationRepository,
    val episodeRepository: EpisodeRepository,
    private val playerController: PlayerController,
    private val listeningProgressManager: ListeningProgressManager,
    val myLibraryRepository: MyLibraryRepo,
    private val eventTracker: EventTracker,
    savedStateHandle: SavedStateHandle,
) : SnackbarViewModel() {

    val showId = savedStateHandle.getStateFlow("showId", 0)

    val showState = MutableStateFlow<UiState<ShowViewData>>(LoadingState)
    val episodesState = MutableStateFlow<UiState<List<UiState<ShowItemData>>>>(LoadingState)

    val errorState = MutableStateFlow<DialogSpec?>(null)
    val dialogSpec: StateFlow<DialogSpec?> = errorState.asStateFlow()

    /** The show's station, and the show as last loaded; set by FetchShowLambda. */
    var station: Station? = null
    var showData: ShowViewData? = null

    private val snackbarLoading = MutableStateFlow(false)
    val isSnackbarLoading: StateFlow<Boolean> = snackbarLoading.asStateFlow()

    val savedItemState: StateFlow<SavedItemState> = showId
        .flatMapLatest { myLibraryRepository.getSubscriptionFlow(it) }
        .map { if (it != null) SavedItemState.Saved else SavedItemState.Unsaved }
        .stateIn(viewModelScope, SharingStarted.Eagerly, SavedItemState.Unsaved)

    var isDescriptionExpanded by mutableStateOf(false)
        private set

    init {
        retry()
    }

    /** Loads the show, its episodes and its followed state again; a failure shows the error dialog. */
    fun retry() {
        errorState.value = null
        viewModelScope.launch { FetchShowLambda(this@ShowViewModel).invoke() }
        viewModelScope.launch { FetchEpisodesLambda(this@ShowViewModel).invoke() }
        viewModelScope.launch { FetchSavedShowStateLambda(this@ShowViewModel).invoke() }
    }

    /** A row of the page; its progress and length come from the stored listening progress, else the episode. */
    suspend fun getShowItemData(episode: OnDemandEpisode, duration: Long, stationImage: String?): ShowItemData {
        val isCurrent = playerController.currentPlaying?.id == episode.id
        val listeningProgress = listeningProgressManager.getListeningProgress(episode.id)
        val storedDuration = listeningProgress?.duration ?: duration
        return ShowItemData(
            id = episode.id,
            image = episode.image,
            title = episode.name,
            progress = PlaybackStatusResolver.getPlaybackStatus(storedDuration, listeningProgress?.progress ?: 0L),
            duration = storedDuration,
            isCurrentEpisode = isCurrent,
            isPlaying = isCurrent && playerController.currentState.isPlayingOrBuffering,
            airedDate = DateFormatter.dayOfMonthMonthAndYear(episode.airedDate),
            stationImage = stationImage,
            isPremium = episode.isPremium,
            onClickPlay = { playerController.requestPlayback(episode.id, EpisodePageHero, RayoMediaType.ON_DEMAND) },
        )
    }

    /** The page's play button: pauses the show's playing episode, else plays the current or latest one. */
    fun pause() {
        val items = episodesState.value.getDataOrNull()?.mapNotNull { it.getDataOrNull() } ?: return
        val currentId = playerController.currentPlaying?.id
        val episode = items.firstOrNull { it.id == currentId } ?: items.firstOrNull() ?: return
        val isPlaying = episode.id == currentId && playerController.currentState.isPlayingOrBuffering
        if (isPlaying) playerController.stopOrPause(ShowPageHero) else episode.onClickPlay()
    }

    fun toggleIsExpanded() {
        isDescriptionExpanded = !isDescriptionExpanded
    }

    /** Follows or unfollows the show, then tells the result in a snackbar. */
    fun toggleSavedShow() {
        val id = showId.value
        val saved = savedItemState.value == SavedItemState.Saved
        viewModelScope.launch {
            snackbarLoading.value = true
            val result = if (saved) {
                myLibraryRepository.deleteSubscription(id, "subscribe")
            } else {
                myLibraryRepository.saveShow(id, "listenagain_show")
            }
            snackbarLoading.value = false
            when {
                result.isFailure -> showSnackbar(Snackbar.Error(StringIds.library_error))
                saved -> showSnackbar(Snackbar.Success(StringIds.show_removed))
                else -> showSnackbar(Snackbar.SuccessLink(StringIds.show_followed, DrawableIds.ic_save_filled, StringIds.view_library))
            }
        }
    }

    fun goToMyLibrary(navigateToMyLibrary: () -> Unit) {
        navigateToMyLibrary()
    }
}

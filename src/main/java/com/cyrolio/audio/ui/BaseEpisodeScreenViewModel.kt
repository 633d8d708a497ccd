/*
 * Drives an episode screen's state from one episode id, which is read from saved state and
 * defaults to 0. Playback and library state follow that id: flatMapLatest drops the old episode's
 * upstream flow whenever the id changes. onPlayButtonClick decides whether to pause, resume or
 * hand off to the subclass's playEpisode. toggleSavedEpisode saves or removes the episode from a
 * snapshot of the saved state, blocks overlapping requests, and reports the outcome through the
 * inherited snackbar.
 */
package com.cyrolio.audio.ui

import androidx.annotation.StringRes
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.errors.DialogSpec
import app.resource.DrawableIds
import app.resource.StringIds
import com.cyrolio.audio.playback.PlayerController
import com.cyrolio.audio.ui.settings.SnackbarViewModel
import com.cyrolio.data.UserManager
import com.cyrolio.data.repository.MyLibraryRepo
import com.cyrolio.design.component.Snackbar
import com.cyrolio.domain.EpisodePageHero
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

abstract class BaseEpisodeScreenViewModel(
    private val playerController: PlayerController,
    private val myLibraryRepository: MyLibraryRepo,
    userManager: UserManager,
    savedStateHandle: SavedStateHandle,
    episodeKey: String
) : SnackbarViewModel() {
    val hasUsedPremiumTrial =
        userManager.getUserFlow().mapNotNull { it?.hasUsedPremiumTrial }

    /**
     * Subclasses may write this id; each new value re-targets isPlaying and savedEpisodeState.
     */
    protected val episodeId: MutableStateFlow<Int> =
        MutableStateFlow(savedStateHandle.get<Int>(episodeKey) ?: 0)
    private val episodeIdFlow: StateFlow<Int> = episodeId.asStateFlow()

    /**
     * Gate for toggleSavedEpisode. It is false while a save or delete coroutine runs, so repeated
     * taps in that window are ignored.
     */
    private val isSaveEnabled = MutableStateFlow(true)

    private val _error: MutableStateFlow<DialogSpec?> = MutableStateFlow(null)
    val error: StateFlow<DialogSpec?> = _error.asStateFlow()

    fun setError(dialogSpec: DialogSpec?) {
        _error.value = dialogSpec
    }

    private val isExpanded: MutableStateFlow<Boolean> = MutableStateFlow(false)

    /**
     * Observable that will return true if the description is expanded (or full screen)
     */
    val isDescriptionExpanded: StateFlow<Boolean> = isExpanded.asStateFlow()

    /**
     * Observe if a player has something playing, paused or otherwise and is just waiting to be
     * interacted/gestured by the user.
     */
    val isMiniPlayerVisible = playerController.playingFlow.map {
        // Emits true for every emission of playingFlow, whatever its value, and stays silent until
        // the first one.
        true
    }

    /**
     * Observe if the player is in state playing or buffering
     */
    val isPlaying =
        episodeIdFlow.flatMapLatest { episodeId ->
            playerController.playbackInfoFlow.filterNotNull().map { playbackInfo ->
                playbackInfo.playable.id == episodeId && playbackInfo.state.isPlayingOrBuffering
            }
        }
            .stateIn(viewModelScope, SharingStarted.Eagerly, false)

    /**
     * Observe if the episode is already saved
     */
    val savedEpisodeState =
        episodeIdFlow.flatMapLatest {
            // With WhileSubscribed, this repository flow is collected only while savedEpisodeState
            // has subscribers.
            myLibraryRepository.getSubscriptionFlow(it)
        }
            .map {
                // A null subscription maps to Unsaved and any non-null one maps to Saved. Until
                // the repository emits, the initial value is Unsaved.
                if (it == null) {
                    SavedItemState.Unsaved
                } else {
                    SavedItemState.Saved
                }
            }
            .stateIn(viewModelScope, SharingStarted.WhileSubscribed(), SavedItemState.Unsaved)

    abstract fun playEpisode()

    fun onPlayButtonClick() {
        val currentPlaying = playerController.currentPlaying
        val currentState = playerController.currentState
        // Example: the player holds episode 5 and this screen shows 5. If it is playing or
        // buffering, the tap pauses; if not, the tap resumes. If the player holds 7 or nothing,
        // playEpisode is called.
        val isCurrentEpisode = currentPlaying != null && currentPlaying.id == episodeIdFlow.value
        if (isCurrentEpisode && currentState.isPlayingOrBuffering) {
            playerController.stopOrPause(EpisodePageHero)
        } else if (isCurrentEpisode) {
            playerController.play(EpisodePageHero)
        } else {
            playEpisode()
        }
    }

    fun toggleIsExpanded() {
        isExpanded.value = !isExpanded.value
    }

    /**
     * Toggle episode save status on or off depending on the current saved state and update
     * snackbar visibility to inform the user of the result.
     */
    fun toggleSavedEpisode(
        subscriptionType: String = "bookmark",
        @StringRes snackbarSuccessMessage: Int = StringIds.episode_saved,
        @StringRes snackbarErrorMessage: Int = StringIds.library_error,
        entityType: String
    ) {
        if (!isSaveEnabled.value) {
            return
        }
        // Closed before the launch and reopened in invokeOnCompletion, so it reopens whether the
        // job completes, fails or is cancelled.
        isSaveEnabled.value = false
        // Snapshot taken before launching, so the branch follows the state at tap time. If nothing
        // collects the flow, this is the last cached or initial Unsaved value.
        val savedEpisodeState = savedEpisodeState.value
        val episodeId = episodeIdFlow.value
        viewModelScope.launch {
            if (savedEpisodeState != SavedItemState.Saved) {
                val result = myLibraryRepository
                    .saveEpisode(episodeId, entityType)
                // A failed Result shows the error snackbar. A success with a non-null value shows
                // the success link. A success carrying null shows no snackbar.
                if (result.exceptionOrNull() != null) {
                    showSnackbar(Snackbar.Error(snackbarErrorMessage))
                }
                if (result.getOrNull() != null) {
                    showSnackbar(
                        Snackbar.SuccessLink(snackbarSuccessMessage, DrawableIds.ic_save_filled, StringIds.view_library)
                    )
                }
            } else {
                // Removal is keyed by subscriptionType, while saving is keyed by entityType.
                val result = myLibraryRepository.deleteSubscription(
                    episodeId,
                    subscriptionType
                )
                if (result.exceptionOrNull() != null) {
                    showSnackbar(Snackbar.Error(snackbarErrorMessage))
                }
                if (result.getOrNull() != null) {
                    showSnackbar(Snackbar.Success(StringIds.episode_removed))
                }
            }
        }.invokeOnCompletion { isSaveEnabled.value = true }
    }
}

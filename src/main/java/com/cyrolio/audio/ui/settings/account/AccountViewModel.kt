/*
 * Exposes account-screen state: the current user as a loading-aware UI state, a full-screen error
 * dialog, whether playback is active, and a small delete-account state machine. One
 * MutableStateFlow of ChangePostcodeState values drives three boolean flags derived from it.
 * showDeleteAccountPrompt moves it to confirm, and dismissDeleteAccountPrompt moves it back to
 * idle. deleteAccount moves it to deleting, then to success or failed. User data is refreshed once
 * on construction and again on each refreshUser call.
 */
package com.cyrolio.audio.ui.settings.account

import androidx.lifecycle.viewModelScope
import app.errors.DialogSpec
import app.resetscreen.toFullScreenError
import com.cyrolio.audio.playback.PlayerController
import com.cyrolio.audio.ui.settings.SnackbarViewModel
import com.cyrolio.data.UserManager
import com.cyrolio.design.util.LoadingState
import com.cyrolio.design.util.wrapInUiState
import com.cyrolio.domain.usecase.DeleteUserUseCase
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

class AccountViewModel(
    private val userManager: UserManager,
    private val deleteUserUseCase: DeleteUserUseCase,
    playerController: PlayerController,
) : SnackbarViewModel() {

    /**
     * Collected eagerly, so the user starts loading at construction, before any UI subscribes;
     * until the first emission it reads LoadingState.
     */
    val user = userManager
        .getUserFlow()
        .map { it.wrapInUiState() }
        .stateIn(viewModelScope, SharingStarted.Eagerly, LoadingState)

    private val _error = MutableStateFlow<DialogSpec?>(null)
    val error = _error.asStateFlow()

    private val deleteAccountState = MutableStateFlow<ChangePostcodeState>(IdleState.INSTANCE)

    /**
     * Started lazily, so each flag reads false until first collected and then tracks
     * deleteAccountState.
     */
    val showDeleteAccountPrompt = deleteAccountState.map {
        it == ConfirmState.INSTANCE
    }.stateIn(viewModelScope, SharingStarted.Lazily, false)

    val deleteAccountFailed = deleteAccountState.map {
        it == FailedState.INSTANCE
    }.stateIn(viewModelScope, SharingStarted.Lazily, false)

    val deletingAccount = deleteAccountState.map {
        it == DeletingState.INSTANCE
    }.stateIn(viewModelScope, SharingStarted.Lazily, false)

    /**
     * True while playingFlow emits a non-null value; this is a plain Flow rather than a StateFlow,
     * so it has no current value to read.
     */
    val isPlaying = playerController
        .playingFlow
        .map { it != null }

    private var refreshJob: Job? = null

    init {
        refreshUser()
    }

    fun deleteAccount() {
        // Set before launching, so deletingAccount turns true at once while the use case runs.
        deleteAccountState.value = DeletingState.INSTANCE
        viewModelScope.launch {
            val result = deleteUserUseCase()
            // Success moves to SuccessState, which none of the three flags match, so all read false; a
            // success holding null matches neither branch.
            if (result.getOrNull() != null) {
                deleteAccountState.value = SuccessState.INSTANCE
            }
            if (result.exceptionOrNull() != null) {
                deleteAccountState.value = FailedState.INSTANCE
            }
        }
    }

    fun dismissDeleteAccountPrompt() {
        deleteAccountState.value = IdleState.INSTANCE
    }

    fun refreshUser() {
        // Clears any previous error and cancels an earlier refresh still in flight, so only the
        // latest refresh can set a new error.
        _error.value = null
        refreshJob?.cancel()
        refreshJob = viewModelScope.launch {
            val exception = userManager.refreshUserData().exceptionOrNull()
            // Only surface the error when there is no cached user to show
            if (exception != null && userManager.getCurrentUser() == null) {
                _error.value = exception.toFullScreenError()
            }
        }
    }

    fun showDeleteAccountPrompt() {
        deleteAccountState.value = ConfirmState.INSTANCE
    }
}

package com.cyrolio.audio.ui.settings

import androidx.lifecycle.viewModelScope
import app.podcast2.FeatureFlagRepository
import com.cyrolio.audio.StringRes
import com.cyrolio.audio.playback.PlayerController
import com.cyrolio.data.UserManager
import com.cyrolio.design.component.Snackbar
import com.cyrolio.domain.usecase.SignOutUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.launch

class SettingsViewModel(
    private val signOutUseCase: SignOutUseCase,
    private val userManager: UserManager,
    playerController: PlayerController,
    featureFlagRepo: FeatureFlagRepository,
) : SnackbarViewModel() {
    /**
     * Read once when the view model is created; later flag changes are not seen.
     */
    val isZendeskEnabled = featureFlagRepo.isZendeskEnabled()
    private val _isSigningOut = MutableStateFlow(false)
    val isSigningOut: StateFlow<Boolean> = _isSigningOut

    /**
     * mapLatest cancels a pending premium check when a newer user arrives; null users are skipped.
     */
    val userIsPremium: Flow<Boolean> = userManager.getUserFlow().filterNotNull().mapLatest {
        userManager.isPremiumEnabled()
    }

    init {
        viewModelScope.launch {
            userManager.refreshUserData()
        }
    }

    // Any playable item means playback is active.
    val isPlaying: Flow<Boolean> = playerController.playingFlow.map { true }

    fun signOut() {
        // Set before launching so the UI shows the signing-out state at once.
        _isSigningOut.value = true
        viewModelScope.launch {
            signOutUseCase().apply {
                onEvent(
                    viewModelScope,
                    SignOutResultHandler(this@SettingsViewModel, 1)
                )
                // Any sign-out failure shows only the generic error title.
                exceptionOrNull()?.let {
                    showSnackbar(Snackbar.Error(StringRes.generic_error_title))
                }
            }
        }
    }
}

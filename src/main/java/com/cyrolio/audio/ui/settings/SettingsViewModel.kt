/*
 * Backs a settings screen by exposing premium status, playback activity and sign-out progress as
 * flows, opening help and running sign-out. Creating it launches a user data refresh, and each
 * non-null user the user flow emits re-queries premium status.
 */
package com.cyrolio.audio.ui.settings

import android.content.Context
import androidx.compose.ui.platform.UriHandler
import androidx.lifecycle.viewModelScope
import app.core.ZendeskLauncher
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
     * Read once at construction, so openHelp uses the flag value from that moment.
     */
    val isZendeskEnabled = featureFlagRepo.isZendeskEnabled()
    private val _isSigningOut = MutableStateFlow(false)
    val isSigningOut: StateFlow<Boolean> = _isSigningOut

    /**
     * Null users are dropped, and mapLatest discards an unfinished query for an older user when a
     * newer one arrives.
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

    /** Support chat when the flag allows it; otherwise, or when it can't start, the help page. */
    fun openHelp(context: Context, uriHandler: UriHandler, helpUrl: String) {
        if (isZendeskEnabled) {
            ZendeskLauncher.show(context, fallbackBlock = { uriHandler.openUri(helpUrl) })
        } else {
            uriHandler.openUri(helpUrl)
        }
    }

    fun signOut() {
        // Set before the launch so the UI sees progress at once, and cleared only through the
        // result's onEvent callback.
        _isSigningOut.value = true
        viewModelScope.launch {
            signOutUseCase().apply {
                onEvent(viewModelScope) { _isSigningOut.value = false }
                // A failed sign-out shows a generic error snackbar.
                exceptionOrNull()?.let {
                    showSnackbar(Snackbar.Error(StringRes.generic_error_title))
                }
            }
        }
    }
}

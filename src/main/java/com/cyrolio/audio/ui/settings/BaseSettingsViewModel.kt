/*
 * Adds a back-navigation signal and snackbar helpers on top of SnackbarViewModel. A success shows
 * its snackbar and also requests navigation back, and an error is dropped while the current
 * snackbar is already an error.
 */
package com.cyrolio.audio.ui.settings

import androidx.annotation.StringRes
import com.cyrolio.design.component.Snackbar
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.onEach

abstract class BaseSettingsViewModel : SnackbarViewModel() {
    private val _navigateBack = MutableStateFlow(false)

    // Emits each navigation request once, then resets it.
    val navigateBack: Flow<Boolean> =
        _navigateBack.filter { it }.onEach { _navigateBack.value = false }

    fun showError(@StringRes error: Int) {
        // Skips the new error while an error snackbar is showing, so repeated failures don't
        // replace it.
        if (snackbar.value !is Snackbar.Error) {
            showSnackbar(Snackbar.Error(error))
        }
    }

    fun showSuccess(@StringRes message: Int) {
        showSnackbar(Snackbar.Success(message))
        _navigateBack.value = true
    }

    fun onNavigateBackClicked() {
        _navigateBack.value = true
    }
}

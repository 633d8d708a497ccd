/*
 * Runs the privacy manager's openPrivacyManager inside a coroutine in viewModelScope, so the click
 * handler returns at once and the work is cancelled when the view model is cleared.
 */
package com.cyrolio.audio.ui.settings.privacy

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.cyrolio.audio.PrivacyManagerState
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class PrivacyViewModel @Inject constructor(
    private val privacyManager: PrivacyManagerState,
) : ViewModel() {
    fun openPrivacyManager() {
        viewModelScope.launch {
            privacyManager.openPrivacyManager()
        }
    }
}

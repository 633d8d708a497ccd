/*
 * Backs the postcode prompt's skip action and reports the outcome through two state flows. With no
 * current user or no stored postcode, the cleared flag is raised at once. Otherwise loading is
 * shown while userManager.updateUserInfo runs, and both flags change in the callback given to
 * onEvent. onNavigatedToNextScreen lowers the flag after the screen has acted on it.
 */
package com.cyrolio.audio.ui.onboarding

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.cyrolio.data.UserManager
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class PostcodePromptViewModel(
    private val userManager: UserManager
) : ViewModel() {

    private val _isLoading: MutableStateFlow<Boolean> = MutableStateFlow(false)
    val isLoading = _isLoading.asStateFlow()

    private val _onPostcodeCleared: MutableStateFlow<Boolean> = MutableStateFlow(false)
    val onPostcodeCleared = _onPostcodeCleared.asStateFlow()


    fun clearPostcode() {
        when (userManager.getCurrentUser()?.postcode.isNullOrEmpty()) {
            true -> { // skip state
                _onPostcodeCleared.value = true
            }
            false -> {
                viewModelScope.launch {
                    _isLoading.value = true
                    userManager.updateUserInfo(postcode = "").onEvent(viewModelScope) {
                        _isLoading.value = false
                        _onPostcodeCleared.value = true
                    }
                }
            }
        }
    }

    fun onNavigatedToNextScreen() {
        _onPostcodeCleared.value = false
    }
}

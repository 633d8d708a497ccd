/*
 * Holds the onboarding flow's shared state: an error flow starting at NONE and a retry count. It
 * forwards completion or skipping to UserManager in coroutines bound to the ViewModel's lifetime.
 */
package com.cyrolio.audio.ui.navigation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.cyrolio.data.UserManager
import com.cyrolio.domain.model.OnboardingFailureType
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class OnBoardingViewModel @Inject constructor(
    private val userManager: UserManager
) : ViewModel() {
    private val _error = MutableStateFlow(OnboardingFailureType.NONE)
    val error = _error.asStateFlow()
    var retries = 0

    fun completeOnboarding() {
        viewModelScope.launch { userManager.onboardingCompleted() }
    }

    fun skipOnboarding() {
        viewModelScope.launch { userManager.onboardingSkipped() }
    }

    /**
     * Postfix increment returns the count before it rises, so the first call returns 0 and leaves
     * retries at 1.
     */
    fun incrementRetries() = retries++
}

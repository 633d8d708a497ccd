/*
 * Turns the user's authentication status into the root graph route to show; each string must match
 * a route registered in RootNavGraph.
 */
package com.cyrolio.audio.ui.navigation

import androidx.lifecycle.ViewModel
import app.model.AuthState
import app.model.Idle
import app.model.Onboarded
import app.model.OnboardingRequested
import com.cyrolio.data.UserManager
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.mapLatest

@HiltViewModel
class RootNavGraphViewModel @Inject constructor(userManager: UserManager) : ViewModel() {
    /**
     * distinctUntilChanged at the end stops repeated statuses, or statuses mapping to the same
     * route, from navigating again and resetting the back stack.
     */
    val navRoute = userManager.getUserStatus()
        .mapLatest {
            when (it) {
                OnboardingRequested                    -> "onboarding"
                Onboarded               -> "main"
                is AuthState.NeedsToRegister   -> "registration"
                is AuthState.NeedsToEnterPassword -> "password"
                is AuthState.ForgotPassword       -> "forgot_password"
                Idle        -> "authentication"
            }
        }
        .distinctUntilChanged()
}

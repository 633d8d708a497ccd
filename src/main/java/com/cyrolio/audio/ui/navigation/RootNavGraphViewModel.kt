package com.cyrolio.audio.ui.navigation

import androidx.lifecycle.ViewModel
import app.model.AuthState
import auth.LoggedIn
import auth.LoggedOut
import auth.OnboardingRequired
import com.cyrolio.data.UserManager
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.mapLatest

@HiltViewModel
class RootNavGraphViewModel @Inject constructor(userManager: UserManager) : ViewModel() {
    /**
     * Each string must match a destination registered in RootNavGraph, or navigate() fails.
     */
    val navRoute = userManager.authState
        .mapLatest {
            when (it) {
                is OnboardingRequired                    -> "onboarding"
                is LoggedIn               -> "main"
                is AuthState.NeedsToRegister   -> "registration"
                is AuthState.NeedsToEnterPassword -> "password"
                is AuthState.ForgotPassword       -> "forgot_password"
                LoggedOut        -> "authentication"
            }
        }
        .distinctUntilChanged()
}

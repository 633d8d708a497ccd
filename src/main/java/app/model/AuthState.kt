/*
 * Models sign-in progress as a closed set of states.
 */
package app.model

sealed class AuthState {
    data class NeedsToEnterPassword(val email: String): AuthState()
    data class NeedsToRegister(val email: String): AuthState()
    data class ForgotPassword(val email: String): AuthState()

}

/**
 * These objects are declared at top level, so they are written as Idle rather than AuthState.Idle,
 * but they are still sealed subtypes.
 */
data object Idle : AuthState()

data object Onboarded : AuthState()

data object OnboardingRequested : AuthState()

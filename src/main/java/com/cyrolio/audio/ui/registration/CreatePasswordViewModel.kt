/*
 * Runs the password step of sign-up and turns it into an account registration. Input handlers
 * write private MutableStateFlows, and the UI reads them back through read-only StateFlows. The
 * password and terms flows are combined into one enable flag. signUp checks the current auth
 * state. When the state is NeedsToRegister, it launches a coroutine that loads the stored
 * registration details, registers the user with the typed password, and reports the outcome to
 * EventTracker. A failure is turned into a DialogSpec, which stays in error until dismissError
 * clears it.
 */
package com.cyrolio.audio.ui.registration

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.cyrolio.audio.StringRes
import com.cyrolio.data.EventTracker
import com.cyrolio.data.UserManager
import com.cyrolio.data.repository.RegistrationRepo
import com.cyrolio.domain.Event
import com.cyrolio.domain.RayoError
import app.errors.DialogSpec
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import app.model.AuthState

class CreatePasswordViewModel(
    private val registrationRepo: RegistrationRepo,
    private val userManager: UserManager,
    private val director: EventTracker,
) : ViewModel() {
    private val mutablePassword = MutableStateFlow("")
    val password: StateFlow<String> = mutablePassword.asStateFlow()
    private val mutablePasswordHidden = MutableStateFlow(true)
    val passwordHidden: StateFlow<Boolean> = mutablePasswordHidden.asStateFlow()
    /**
     * Starts true. It is set false as soon as a registration is launched and again on success,
     * then set back to true if registration fails.
     */
    private val mutableIsNonExistentAccount = MutableStateFlow(true)
    val isNonExistentAccount: StateFlow<Boolean> = mutableIsNonExistentAccount.asStateFlow()
    private val mutableIsLoading = MutableStateFlow(false)
    val isLoading: StateFlow<Boolean> = mutableIsLoading.asStateFlow()
    /**
     * Null means no dialog is shown. A failed signUp sets a dialog here, and it stays until
     * dismissError.
     */
    private val mutableError = MutableStateFlow<DialogSpec?>(null)
    val error: StateFlow<DialogSpec?> = mutableError.asStateFlow()
    private val mutableHasAcceptedTermsAndConditions = MutableStateFlow(false)
    val hasAcceptedTermsAndConditions: StateFlow<Boolean> = mutableHasAcceptedTermsAndConditions.asStateFlow()
    /**
     * Recomputed whenever either flow emits. For example, "abcde" with terms accepted gives false,
     * and "abcdef" with terms accepted gives true.
     */
    val canUserLogin: Flow<Boolean> = password.combine(hasAcceptedTermsAndConditions) { password, accepted ->
        // Return true if TOS has been accepted and password is >= 6 characters
        password.length >= 6 && accepted
    }

    fun dismissError() {
        mutableError.value = null
    }

    fun signUp() {
        // Loading is raised before the auth check, so every branch must lower it. The non-register
        // branch lowers it at once, and the launched branch lowers it only after the result
        // arrives.
        mutableIsLoading.value = true
        // The auth status is read once as a snapshot through .value. Changes after this point do
        // not affect this call.
        when (val state = userManager.getUserStatus().value) {
            is AuthState.NeedsToRegister -> {
                viewModelScope.launch {
                    mutableIsNonExistentAccount.value = false
                    // first() waits for the repo's first emission, uses it, and stops collecting.
                    val userData = registrationRepo.getRegistrationUserData.first()

                    val result = userManager.registerUser(
                        state.email,
                        password.value,
                        userData.name,
                        userData.birthDay,
                        userData.birthMonth,
                        userData.birthYear,
                        userData.gender,
                    )
                    // Success path: marks the sign-up event on the tracker and ends loading.
                    result.getOrNull()?.let {
                        mutableIsNonExistentAccount.value = false
                        director.onLogin(Event.SIGNUP)
                        mutableIsLoading.value = false
                    }
                    result.exceptionOrNull()?.let { error ->
                        mutableIsNonExistentAccount.value = true
                        mutableError.value = when (error) {
                            is RayoError.NetworkError.OfflineError -> DialogSpec.AlertDialog(
                                StringRes.connect_to_internet_title,
                                StringRes.connect_to_internet_body
                            )

                            is RayoError.NetworkError.ConflictError -> DialogSpec.AlertDialog(
                                StringRes.email_already_registered_title,
                                StringRes.email_already_registered_body
                            )

                            is RayoError.NetworkError.ShepherdError -> {
                                // The tracker gets a copy whose message is prefixed with the code.
                                // For example, code 500 with message "Bad" becomes "500 - Bad".
                                // The dialog below still uses the unprefixed message.
                                director.onNetworkFailure(error.copy(
                                    message = "${error.code} - ${error.message}"
                                ))

                                // Code 701 shows the same email-already-registered dialog as
                                // ConflictError.
                                if (error.code == 701) {
                                    DialogSpec.AlertDialog(
                                        StringRes.email_already_registered_title,
                                        StringRes.email_already_registered_body
                                    )
                                } else {
                                    // For any other code, the server's message text is shown as
                                    // the dialog body.
                                    DialogSpec.BasicAlertDialog(
                                        titleId = StringRes.generic_error_title,
                                        description = error.message
                                    )
                                }
                            }

                            else -> DialogSpec.AlertDialog(
                                StringRes.generic_error_title,
                                StringRes.generic_error_body
                            )
                        }
                        mutableIsLoading.value = false
                    }
                }
            }

            else -> mutableIsLoading.value = false
        }
    }

    fun togglePasswordVisibility() {
        mutablePasswordHidden.value = !mutablePasswordHidden.value
    }

    fun toggleTermsAndConditionSelected() {
        mutableHasAcceptedTermsAndConditions.value = !mutableHasAcceptedTermsAndConditions.value
    }

    fun updatePassword(newPassword: String) {
        // Update the password only if it has no newline
        // character. Otherwise, ignore the update.
        when {
            // For example, a paste of "abc\ndef" is dropped entirely, and the previous password is
            // kept.
            !newPassword.contains("\n") -> mutablePassword.value = newPassword
        }
    }
}

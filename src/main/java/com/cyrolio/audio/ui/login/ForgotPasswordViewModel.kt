/*
 * Holds the email for a password reset and exposes it, its validity, an error dialog spec and a
 * sent flag as read-only flows for the screen. The email is seeded once at construction from the
 * user manager's auth state. Sending runs in viewModelScope: a failure becomes an offline or
 * generic alert dialog, and a success sets the sent flag and clears the error. Going back puts the
 * auth state into password entry, carrying the same email.
 */
package com.cyrolio.audio.ui.login

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.errors.DialogSpec
import app.model.AuthState
import com.cyrolio.audio.StringRes
import validation.EmailValidator
import com.cyrolio.data.UserManager
import com.cyrolio.domain.RayoError
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

@HiltViewModel
class ForgotPasswordViewModel @Inject constructor(private val userManager: UserManager) : ViewModel() {
    private val mutableEmail = MutableStateFlow("")

    val email = mutableEmail.asStateFlow()

    /**
     * Recomputed for each collector on every email change, so an empty email maps to false.
     */
    val userCanSendResetPasswordEmail = email.map {
        EmailValidator.isValidEmail(it)
    }

    private val mutableError = MutableStateFlow<DialogSpec?>(null)
    val error = mutableError.asStateFlow()

    private val mutableEmailSent = MutableStateFlow(false)
    val emailSent = mutableEmailSent.asStateFlow()

    init {
        // The email is only taken when the current status is ForgotPassword; any other status, or
        // a null email, leaves an empty string.
        mutableEmail.value = (userManager.getUserStatus().value as? AuthState.ForgotPassword)?.email.orEmpty()
    }

    fun dismissError() {
        mutableError.value = null
    }

    fun navigateBack() {
        // Sets password entry as the auth state, carrying the current email, and resets the sent
        // flag.
        userManager.setUserStatus(AuthState.NeedsToEnterPassword(mutableEmail.value))
        mutableEmailSent.value = false
    }

    fun sendResetPasswordEmail() {
        viewModelScope.launch {
            val result = userManager.sendForgotPasswordEmail(mutableEmail.value)
            result.exceptionOrNull()?.let {
                // An offline error gets the connect-to-internet dialog; every other exception gets
                // the generic log-in error dialog.
                mutableError.value = if (it is RayoError.NetworkError.OfflineError) DialogSpec.AlertDialog(
                    titleId = StringRes.connect_to_internet_title,
                    descriptionId = StringRes.connect_to_internet_body
                ) else DialogSpec.AlertDialog(
                    titleId = StringRes.log_in_error,
                    descriptionId = StringRes.verification_error
                )
            }
            // Success is detected by a non-null value, which also clears any earlier error dialog.
            if (result.getOrNull() != null) {
                mutableEmailSent.value = true
                mutableError.value = null
            }
        }
    }
}

/*
 * Backs a login step that takes an email, checks whether an account exists for it, and then either
 * moves the user on or shows an alert. Text enters through updateEmail into a state flow that also
 * drives the validity flag. verifyUser reads that stored email and sets the loading flag around
 * the check. It then updates the user's auth status or posts a dialog, which stays until
 * dismissError clears it.
 */
package com.cyrolio.audio.ui.login

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.errors.DialogSpec
import app.model.AuthState
import app.podcast2.FeatureFlagRepository
import com.cyrolio.audio.StringRes
import com.cyrolio.data.UserManager
import com.cyrolio.domain.RayoError
import com.cyrolio.domain.Result
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import validation.EmailValidator

class LoginScreenViewModel(
    private val userManager: UserManager,
    featureFlagRepo: FeatureFlagRepository
) : ViewModel() {
    private val emailState = MutableStateFlow("")
    val email: StateFlow<String> = emailState.asStateFlow()

    /**
     * Recomputed on every email emission, so it always reflects the trimmed text stored by
     * updateEmail.
     */
    val userCanLogIn: Flow<Boolean> = email.map { EmailValidator.isValidEmail(it) }
    private val isLoadingState = MutableStateFlow(false)
    val isLoading: StateFlow<Boolean> = isLoadingState.asStateFlow()

    private val errorState = MutableStateFlow<DialogSpec.AlertDialog?>(null)
    val error: StateFlow<DialogSpec.AlertDialog?> = errorState.asStateFlow()
    fun dismissError() {
        errorState.value = null
    }

    val presentersEnabled = featureFlagRepo.getPresentersEnabled()

    fun updateEmail(newEmail: String) {
        // Trimming here means validation and verification both see the email without surrounding
        // whitespace.
        val trimmed = newEmail.trim()
        emailState.value = trimmed
    }

    fun verifyUser() {
        viewModelScope.launch {
            // Set before the suspending call and cleared after all branches, so the flag spans the
            // whole check.
            isLoadingState.value = true

            val result = userManager.verifyUser(emailState.value)

            val error = result.exceptionOrNull()
            val userExists = result.getOrNull()

            if (error is RayoError.NetworkError.OfflineError) {
                val error = DialogSpec.AlertDialog(
                    StringRes.connect_to_internet_title,
                    StringRes.connect_to_internet_body
                )
                // compareAndSet keeps a dialog that is already pending, so this one is dropped
                // rather than replacing it.
                errorState.compareAndSet(null, error)
            } else if (userExists == false) {
                userManager.setUserStatus(AuthState.NeedsToRegister(emailState.value))
            } else if (userExists == true) {
                // Only the existing-user path clears a pending error; the register path leaves it
                // in place.
                errorState.value = null
                userManager.setUserStatus(AuthState.NeedsToEnterPassword(emailState.value))
            } else {
                // Reached when there is no boolean answer and the failure is not the offline case,
                // giving a generic verification alert.
                val error = DialogSpec.AlertDialog(
                    StringRes.log_in_error,
                    StringRes.verification_error
                )
                errorState.compareAndSet(null, error)
            }

            isLoadingState.value = false
        }
    }
}

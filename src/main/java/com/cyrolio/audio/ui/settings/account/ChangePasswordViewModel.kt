/*
 * Holds the state of a change-password form: the old and new password text, a visibility flag for
 * each, a loading flag and an inline error message, each exposed read-only as a StateFlow. The
 * input callbacks store the text, clear the error and set a same-as-old error when the two fields
 * match, which also feeds the enable state of the update button. updatePassword sends both current
 * values to UserManager in a coroutine, then turns a failure into an inline error or a success
 * into a message through the base settings view model.
 */
package com.cyrolio.audio.ui.settings.account

import androidx.lifecycle.viewModelScope
import app.resetscreen.InputErrorMessage
import com.cyrolio.audio.StringRes
import com.cyrolio.audio.ui.settings.BaseSettingsViewModel
import com.cyrolio.data.UserManager
import com.cyrolio.domain.RayoError
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch

class ChangePasswordViewModel(private val userManager: UserManager) : BaseSettingsViewModel() {

    private val _oldPassword: MutableStateFlow<String> = MutableStateFlow("")
    val oldPassword: StateFlow<String> = _oldPassword.asStateFlow()

    private val _newPassword: MutableStateFlow<String> = MutableStateFlow("")
    val newPassword: StateFlow<String> = _newPassword.asStateFlow()

    private val _hideOldPassword: MutableStateFlow<Boolean> = MutableStateFlow(true)
    val hideOldPassword: StateFlow<Boolean> = _hideOldPassword.asStateFlow()

    private val _hideNewPassword: MutableStateFlow<Boolean> = MutableStateFlow(true)
    val hideNewPassword: StateFlow<Boolean> = _hideNewPassword.asStateFlow()

    private val _isLoading = MutableStateFlow(false)
    val isLoading: StateFlow<Boolean> = _isLoading
        .asStateFlow()

    private val _updateErrorMessage: MutableStateFlow<InputErrorMessage?> = MutableStateFlow(null)
    val updateErrorMessage: StateFlow<InputErrorMessage?> = _updateErrorMessage.asStateFlow()

    /**
     * True only when both fields have at least 6 characters and no error is set, so "abc123" and
     * "abcdef" with no error give true. The error value is read when a password emits, not
     * combined as a flow of its own.
     */
    val shouldEnableUpdateButton: Flow<Boolean> = combine(_newPassword, _oldPassword) { newPassword, oldPassword ->
        newPassword.length >= MIN_PASSWORD_LENGTH &&
                oldPassword.length >= MIN_PASSWORD_LENGTH &&
                _updateErrorMessage.value == null
    }

    private var updateJob: Job? = Job()

    fun showUpdateFailureMessage(){
        showError(StringRes.change_password_update_failure_message)
    }

    /**
     * The error is cleared first, so an earlier message never outlives a new keystroke. Input
     * containing a newline is not stored and the previous value stays, but it is still compared
     * with the old password.
     */
    fun onNewPasswordInputChanged(newPassword: String) {
        _updateErrorMessage.value = null
        if (!newPassword.contains('\n')) {
            _newPassword.value = newPassword
        }

        if(newPassword == _oldPassword.value) {
            _updateErrorMessage.value = InputErrorMessage(StringRes.change_password_new_same_as_old_error_message)
        }

    }

    /**
     * Mirrors the new-password handler, with the same clearing, newline rule and comparison from
     * the other side.
     */
    fun onOldPasswordInputChanged(oldPassword: String) {
        _updateErrorMessage.value = null
        if (!oldPassword.contains('\n')) {
            _oldPassword.value = oldPassword
        }

        if(_newPassword.value == oldPassword) {
            _updateErrorMessage.value = InputErrorMessage(StringRes.change_password_new_same_as_old_error_message)
        }

    }

    fun toggleNewPasswordVisibility() {
        _hideNewPassword.value = !_hideNewPassword.value
    }

    fun toggleOldPasswordVisibility() {
        _hideOldPassword.value = !_hideOldPassword.value
    }

    fun updatePassword() {
        // Cancelling the previous job first means only the latest request goes on to set the
        // loading, error and success state.
        updateJob?.cancel()

        updateJob = viewModelScope.launch {
            _isLoading.value = true

            val result = userManager.updatePassword(_oldPassword.value, _newPassword.value)
            result.onEvent(viewModelScope) {
                _isLoading.value = false
            }

            result.exceptionOrNull()?.let {
                // The incorrect-password message is chosen only for a ShepherdError whose code
                // equals PASSWORD_INCORRECT, and any other exception gets the generic message.
                val message = if ((it as? RayoError.NetworkError.ShepherdError)?.code == PASSWORD_INCORRECT)
                    StringRes.change_password_incorrect_error_message
                else
                    StringRes.change_password_generic_error_message
                _updateErrorMessage.value = InputErrorMessage(message)
            }

            // The success message is shown only when the result holds a non-null value.
            result.getOrNull()?.let {
                showSuccess(StringRes.updated_password_success_message)
            }
        }
    }


    companion object {
        /**
         * Public so other code can match the same error code that updatePassword checks.
         */
        const val PASSWORD_INCORRECT = 716
        private const val MIN_PASSWORD_LENGTH = 6
    }
}

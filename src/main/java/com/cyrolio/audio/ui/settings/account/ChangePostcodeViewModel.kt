/*
 * Holds the postcode being edited, checks it as the user types and submits it through UserManager.
 * The field is filled once from the user's stored postcode, and shouldEnableButton compares the
 * two on every change. Inline errors are exposed as string resource ids in updateErrorMessage.
 * updatePostcode drives isLoading and the base class's success and error messages.
 */
package com.cyrolio.audio.ui.settings.account

import androidx.lifecycle.viewModelScope
import app.util2.PostcodeValidator
import com.cyrolio.audio.StringRes
import com.cyrolio.audio.ui.settings.BaseSettingsViewModel
import com.cyrolio.data.UserManager
import com.cyrolio.domain.Result
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.map

class ChangePostcodeViewModel(
    private val userManager: UserManager
) : BaseSettingsViewModel() {

    enum class ErrorType {
        INVALID_POSTCODE, UPDATE_FAILURE
    }

    /**
     * Null users are skipped, so this waits for the first loaded user.
     */
    private val currentPostcode: Flow<String?> = userManager.getUserFlow().filterNotNull().map { it.postcode }

    private val _newPostcode = MutableStateFlow("")
    val newPostcode: StateFlow<String> = _newPostcode.asStateFlow()

    private val _isLoading = MutableStateFlow(false)
    val isLoading: StateFlow<Boolean> = _isLoading.asStateFlow()

    private val updateErrorState = MutableStateFlow<Int?>(null)
    val updateErrorMessage: StateFlow<Int?> = updateErrorState.asStateFlow()

    /**
     * Enabled when the trimmed text validates and differs from the stored postcode, or when the
     * field is cleared while a postcode is stored; for example, stored "AB1 2CD" and input ""
     * gives true.
     */
    val shouldEnableButton: Flow<Boolean> = combine(
        _newPostcode,
        currentPostcode
    ) { newPostcode, currentPostcode ->
        (newPostcode != currentPostcode && PostcodeValidator.isValid(newPostcode.trim())) ||
            (newPostcode.isEmpty() && currentPostcode?.isNotEmpty() == true)
    }

    init {
        viewModelScope.launch {
            // Only the first stored value is used; a null postcode leaves the field empty.
            _newPostcode.value = currentPostcode.firstOrNull().orEmpty()
        }
    }

    private fun showErrorState(type: ErrorType) {
        when (type) {
            ErrorType.INVALID_POSTCODE -> updateErrorState.value = StringRes.postcode_invalid_input_message
            // A failed update sets the inline message and also the base class's error message.
            ErrorType.UPDATE_FAILURE -> {
                updateErrorState.value = StringRes.update_generic_error
                showError(StringRes.change_postcode_update_failure_message)
            }
        }
    }

    fun onNewPostcodeInputChanged(newPostcode: String) {
        // Identical input returns early and leaves any current error as it is.
        if (newPostcode == _newPostcode.value) return

        _newPostcode.value = newPostcode

        when {
            // no error case
            newPostcode.isEmpty() || PostcodeValidator.isValid(newPostcode.trim()) -> {
                updateErrorState.value = null
            }

            // invalid postcode case
            else -> showErrorState(ChangePostcodeViewModel.ErrorType.INVALID_POSTCODE)
        }
    }

    fun updatePostcode() {
        // The value is read before the launch, so edits made during the request are not sent.
        val newPostcode = _newPostcode.value.uppercase().trim()
        viewModelScope.launch {
            _isLoading.value = true

            val result: Result<Unit> = userManager.updateUserInfo(postcode = newPostcode)
            // Loading ends once the result has been delivered
            result.onEvent(viewModelScope) {
                _isLoading.value = false
            }
            // Failure and success are checked independently of each other.
            if (result.exceptionOrNull() != null) {
                showErrorState(ChangePostcodeViewModel.ErrorType.UPDATE_FAILURE)
            }
            if (result.getOrNull() != null) {
                showSuccess(StringRes.change_postcode_update_success_message)
            }
        }
    }
}

/*
 * Keeps the typed postcode for an onboarding screen, validates it as it changes and saves it
 * through userManager. observePostcode fills the input from the user stream,
 * onNewPostcodeInputChanged updates the input and its error message, and updatePostcode normalises
 * the input, saves it and raises onPostcodeUpdated. The screen then calls onNavigatedToNextScreen
 * to clear the success and error flags so they can fire again.
 */
package com.cyrolio.audio.ui.onboarding

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.util2.PostcodeValidator
import com.cyrolio.audio.StringRes
import com.cyrolio.data.UserManager
import java.util.Locale
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.launch

class EnterPostcodeViewModel(
    private val userManager: UserManager
) : ViewModel() {

    private val _newPostcode = MutableStateFlow("")
    val newPostcode: StateFlow<String> = _newPostcode.asStateFlow()
    /**
     * Empty input disables the button, and whitespace is trimmed before validation, so " ab1 " is
     * checked as "ab1".
     */
    val shouldEnableButton: Flow<Boolean> =
        _newPostcode.mapLatest { it.isNotEmpty() && PostcodeValidator.isValid(it.trim()) }
    private val _isLoading = MutableStateFlow(false)
    val isLoading: StateFlow<Boolean> = _isLoading.asStateFlow()
    private val _onPostcodeUpdated = MutableStateFlow(false)
    val onPostcodeUpdated: StateFlow<Boolean> = _onPostcodeUpdated.asStateFlow()
    /**
     * Holds a string resource id, and is null while no error is shown.
     */
    private val _updateErrorMessage = MutableStateFlow<Int?>(null)
    val updateErrorMessage: StateFlow<Int?> = _updateErrorMessage.asStateFlow()

    private val currentPostcode: String
        get() = userManager.getCurrentUser()?.postcode ?: ""

    fun observePostcode() {
        viewModelScope.launch {
            userManager.getUserFlow()
                .filterNotNull()
                .collectLatest { user ->
                    _newPostcode.value = user.postcode ?: ""
                }
        }
    }

    fun onNavigatedToNextScreen(leaveScreen: Boolean) {
        _onPostcodeUpdated.value = false
        _updateErrorMessage.value = null
        if (leaveScreen) {
            // Reset the postcode input
            _newPostcode.value = ""
        }
    }

    fun resetError() {
        _updateErrorMessage.value = null
    }

    fun onNewPostcodeInputChanged(newPostcode: String) {
        // Input identical to the current value is ignored, so the error state stays as it was.
        if (newPostcode != _newPostcode.value) {
            _newPostcode.value = newPostcode

            if (newPostcode.isEmpty() || PostcodeValidator.isValid(newPostcode.trim())) {
                _updateErrorMessage.value = null
            } else {
                _updateErrorMessage.value = StringRes.postcode_invalid_input_message
            }
        }
    }

    fun updatePostcode() {
        viewModelScope.launch {
            // Uppercasing and trimming make " ab1 " equal to a stored "AB1", so no save is made
            // and success is reported at once.
            val newPostcode = _newPostcode.value.uppercase(Locale.ROOT).trim()
            if (newPostcode == currentPostcode) {
                _onPostcodeUpdated.value = true
                return@launch
            }

            _isLoading.value = true
            val result = userManager.updateUserInfo(postcode = newPostcode)
            result.onEvent(viewModelScope) { _isLoading.value = false }
            // A failed result sets the error message and leaves the success flag false.
            if (result.exceptionOrNull() != null) {
                _updateErrorMessage.value = StringRes.update_generic_error
            }
            result.getOrNull()?.let { _onPostcodeUpdated.value = true }
        }
    }
}

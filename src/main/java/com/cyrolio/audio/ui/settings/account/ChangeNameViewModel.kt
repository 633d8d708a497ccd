/*
 * Backs a change-name screen. It seeds the editable name from the current user's first name and
 * tracks edits. It sends the entered name to UserManager and exposes loading and inline-error
 * state as read-only flows. The update button's state combines the edited name with the stored
 * first name.
 */
package com.cyrolio.audio.ui.settings.account

import androidx.lifecycle.viewModelScope
import app.resetscreen.InputErrorMessage
import com.cyrolio.audio.StringRes
import com.cyrolio.audio.ui.settings.BaseSettingsViewModel
import com.cyrolio.data.UserManager
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

class ChangeNameViewModel(
	private val userManager: UserManager,
) : BaseSettingsViewModel() {

	/** The first name of the current user. */
	private val firstName = userManager
		.getUserFlow()
		.filterNotNull()
		.map { it.firstname }

	/** The new name value input. */
	private val _newName = MutableStateFlow("")
	val newName = _newName
		.asStateFlow()

	/** Update name loading state. */
	private val _isLoading = MutableStateFlow(false)
	val isLoading = _isLoading
		.asStateFlow()

	/** Collect this in view to display the update error. */
	private val _updateErrorMessage = MutableStateFlow<InputErrorMessage?>(null)
	val updateErrorMessage = _updateErrorMessage
		.asStateFlow()

	/** Enable or disable update button based on current state. */
	val shouldEnableUpdateButton = newName
		.combine(firstName) { newName, firstName ->
			newName.isNotBlank() && newName != firstName && !_isLoading.value
		}

	init {
		viewModelScope.launch {
			// Suspends until the first non-null user arrives; if the user flow ends without one,
			// the field starts empty.
			_newName.value = firstName.firstOrNull() ?: ""
		}
	}

	fun onNewNameInputChanged(newName: String) {
		// Only a real change clears the error, so re-sending identical text keeps the message
		// shown.
		if (newName != _newName.value) {
			_newName.value = newName
			_updateErrorMessage.value = null
		}
	}

	fun updateName() {
		viewModelScope.launch {
			_isLoading.value = true
			val updateResult = userManager
				.updateUserInfo(_newName.value)
			updateResult.onEvent(viewModelScope) { _isLoading.value = false }
			// A failure sets both the inline field error and a general error through showError.
			updateResult.exceptionOrNull()?.let {
				_updateErrorMessage.value = InputErrorMessage(StringRes.update_generic_error)
				showError(StringRes.change_name_update_failure_message)
			}
			// Success is reported only when the result holds a non-null value.
			if (updateResult.getOrNull() != null) {
				showSuccess(StringRes.change_name_update_success_message)
			}
		}
	}
}

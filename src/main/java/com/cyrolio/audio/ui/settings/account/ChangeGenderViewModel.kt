/*
 * Holds the settings screen state for changing the signed-in user's gender. It seeds a draft
 * selection and custom text from the current user, and derives the radio button list and the save
 * button state from those two flows. The UI edits the draft through setGender and
 * updateCustomGender, then updateGender sends it to userManager while loadingState and the error
 * flows report progress. onRatherNotSaySelected skips the draft and saves at once.
 */
package com.cyrolio.audio.ui.settings.account

import androidx.lifecycle.viewModelScope
import com.cyrolio.audio.StringRes
import com.cyrolio.audio.ui.settings.BaseSettingsViewModel
import com.cyrolio.data.UserManager
import com.cyrolio.data.network.shepherd.dto.toGenderOtherString
import com.cyrolio.data.network.shepherd.dto.toGenderString
import com.cyrolio.design.component.RadioButtonData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import app.resetscreen.InputErrorMessage
import app.model.FemaleGender
import app.model.Gender
import app.model.MaleGender
import app.model.NotSpecifiedGender
import app.model.OtherItem
import app.model.UnknownGender

class ChangeGenderViewModel(
	private val userManager: UserManager
) : BaseSettingsViewModel() {

	private val loadingState = MutableStateFlow(false)
	val isLoading = loadingState.asStateFlow()

	val updateErrorMessageState = MutableStateFlow<InputErrorMessage?>(null)
	val updateErrorMessage = updateErrorMessageState.asStateFlow()

	val customGenderInputState = MutableStateFlow<String?>(null)
	val customGenderInput = customGenderInputState.asStateFlow()

	private val newGenderInputState = MutableStateFlow<Gender>(UnknownGender)
	val newGenderInput = newGenderInputState.asStateFlow()

	init {
		// With no current user, or no gender on it, the draft starts as UnknownGender.
		newGenderInputState.value = userManager.getCurrentUser()?.gender ?: UnknownGender
		// Stays null when there is no current user, so the custom field starts blank.
		customGenderInputState.value = userManager.getCurrentUser()?.gender?.let { it.toGenderOtherString() }
	}

	/**
	 * The current user is re-read on each emission, so the comparison always uses the stored
	 * gender.
	 */
	val shouldEnableButton: Flow<Boolean> = combine(newGenderInput, customGenderInput) { newGender, customInput ->
		val currentGender = userManager.getCurrentUser()?.gender

		// When the stored gender is OtherItem, only the custom text is compared. For example,
		// stored custom "X" with input "X" gives false, and input "Y" gives true.
		return@combine if (currentGender is OtherItem) {
			customInput != currentGender.toGenderOtherString()
		} else {
			newGender != currentGender
		}
	}

	/**
	 * Sets UnknownGender and saves right away, without waiting for a separate confirm.
	 */
	fun onRatherNotSaySelected() {
		newGenderInputState.value = UnknownGender
		updateGender()
	}

	/**
	 * Exactly one button is selected, matched by the draft's type. The custom option wraps the
	 * custom text read at click time, with null treated as empty.
	 */
	val radioButtons: Flow<List<RadioButtonData>> = newGenderInput.map { newGender ->
		listOf(
			RadioButtonData(
				textId = StringRes.gender_woman,
				selected = newGender is FemaleGender,
				clickAction = { setGender(FemaleGender) },
			),
			RadioButtonData(
				textId = StringRes.gender_man,
				selected = newGender is MaleGender,
				clickAction = { setGender(MaleGender) },
			),
			RadioButtonData(
				textId = StringRes.gender_non_binary,
				selected = newGender is NotSpecifiedGender,
				clickAction = { setGender(NotSpecifiedGender) },
			),
			RadioButtonData(
				textId = StringRes.gender_custom,
				selected = newGender is OtherItem,
				clickAction = { setGender(OtherItem(customGenderInputState.value.orEmpty())) },
			),
		)
	}

	/**
	 * @see [newGenderInput]
	 */
	fun setGender(gender: Gender) {
		newGenderInputState.value = gender
	}

	/**
	 * @see [customGenderInput]
	 */
	fun updateCustomGender(customGenderInputArg: String) {
		customGenderInputState.value = customGenderInputArg
		// Editing the text clears any earlier inline failure message.
		updateErrorMessageState.value = null
	}

	/**
	 * @see [newGenderInputState] for user's best-known selection of [Gender] in UI.
	 * @see [customGenderInputState] for user's best-known inputted preference, if any.
	 */
	fun updateGender() {
		viewModelScope.launch {
			loadingState.value = true
			val result = userManager.updateUserInfo(
				gender = newGenderInputState.value.toGenderString(),
				genderOther = customGenderInputState.value.orEmpty(),
			)
			result.onEvent(viewModelScope) { loadingState.value = false }
			// A failure raises both the screen-level error and the inline field message.
			if (result.exceptionOrNull() != null) {
				showError(StringRes.change_gender_update_failure_message)
				updateErrorMessageState.value = InputErrorMessage(StringRes.update_generic_error)
			}
			// On success the inline message is cleared.
			result.getOrNull()?.let {
				showSuccess(StringRes.change_gender_update_success_message)
				updateErrorMessageState.value = null
			}
		}
	}
}

/*
 * Backs the screen where the signed-in user changes their date of birth. The selected date lives
 * in _newDateOfBirth. It is seeded once from the user flow in init and then replaced by
 * onNewDateOfBirthInput. The button-enable, age-error and inline-error flows are all derived from
 * it, together with editedRelay and _updateErrorMessage. updateDateOfBirth sends the selection
 * through UserManager, reports the outcome via showError or showSuccess plus _updateErrorMessage,
 * and raises isLoading while the request runs.
 */
package com.cyrolio.audio.ui.settings.account

import adaptive.toCalendarSpinnerDate
import androidx.lifecycle.viewModelScope
import app.podcast2.FeatureFlagRepository
import app.resetscreen.InputErrorMessage
import app.util2.DateFormatter
import com.cyrolio.audio.StringRes
import com.cyrolio.audio.ui.settings.BaseSettingsViewModel
import com.cyrolio.data.UserManager
import com.cyrolio.design.component.CalendarSpinnerDate
import java.time.LocalDate
import java.time.Period
import kotlin.math.absoluteValue
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

class ChangeDateOfBirthViewModel(
    private val userManager: UserManager,
    featureFlagRepo: FeatureFlagRepository
) : BaseSettingsViewModel() {

    private val _isLoading = MutableStateFlow(false)
    val isLoading = _isLoading.asStateFlow()

    /**
     * Inline error from the last failed update; cleared by any new input and by a successful
     * update.
     */
    private val _updateErrorMessage = MutableStateFlow<InputErrorMessage?>(null)

    private val _newDateOfBirth = MutableStateFlow<CalendarSpinnerDate?>(null)
    val newDateOfBirth = _newDateOfBirth.asStateFlow()

    private val _newDateOfBirthText = MutableStateFlow<String?>(null)
    val newDateOfBirthText = _newDateOfBirthText.asStateFlow()

    private val _showCalendar = MutableStateFlow(false)
    val calendarShowing = _showCalendar.asStateFlow()

    /**
     * Set to true on the first user input and never reset, so age validation only surfaces after
     * the user has picked a date themselves.
     */
    private val editedRelay = MutableStateFlow(false)

    /**
     * Emits nothing until a date is set, because nulls are filtered out. It is true only when the
     * selection differs from the stored birth date and passes the minimum-age check, so re-picking
     * the saved date keeps the button disabled.
     */
    val shouldEnableUpdateButton = _newDateOfBirth.filterNotNull().map { newDateOfBithCSD ->
        val currentDateOfBirth = userManager.getCurrentUser()?.dateOfBirth
        val currentDateOfBirthCSD = currentDateOfBirth?.toCalendarSpinnerDate()
        val newAgeIsSufficient = isSelectedAgeOldEnough(newDateOfBithCSD)
        newDateOfBithCSD != currentDateOfBirthCSD && newAgeIsSufficient
    }

    val isMaterial3CalendarEnabled = featureFlagRepo.isMaterial3CalendarEnabled()

    /**
     * Before any edit, the update error passes through unchanged. After an edit, a failing age
     * hides the update error, leaving ageHasError to report that case instead.
     */
    val inputErrorMessage = combine(editedRelay, _newDateOfBirth, _updateErrorMessage) { edited, newDob, errorMessage ->
        if (!edited) return@combine errorMessage
        if (isSelectedAgeOldEnough(newDob)) {
            errorMessage
        } else {
            null
        }
    }

    val ageHasError = combine(editedRelay, _newDateOfBirth) { edited, dob ->
        edited && !isSelectedAgeOldEnough(dob)
    }

    init {
        viewModelScope.launch {
            // Only the first user emission is read. If there is no user or no birth date, both the
            // date and its text stay null.
            val dobCSD = userManager.getUserFlow().firstOrNull()?.dateOfBirth?.toCalendarSpinnerDate()
            _newDateOfBirth.value = dobCSD
            _newDateOfBirth.value?.let { spinnerDate ->
                val localDate = LocalDate.of(spinnerDate.year, spinnerDate.month, spinnerDate.day)
                _newDateOfBirthText.value = DateFormatter.dayMonthYearLocalized(localDate)
            }
        }
    }

    fun onNewDateOfBirthInput(dateOfBirth: CalendarSpinnerDate) {
        _newDateOfBirth.value = dateOfBirth
        editedRelay.value = true
        // Clears a stale failure so it does not linger next to a freshly chosen date.
        _updateErrorMessage.value = null
        // LocalDate.of throws if the day does not exist in that month, so the spinner must supply
        // valid combinations.
        val localDate = LocalDate.of(dateOfBirth.year, dateOfBirth.month, dateOfBirth.day)
        _newDateOfBirthText.value = DateFormatter.dayMonthYearLocalized(localDate)
    }

    fun rayoCalendarDismissed() {
        _showCalendar.value = false
    }

    fun showRayoCalendar() {
        // Toggles rather than sets, so a second call hides the calendar.
        _showCalendar.value = !_showCalendar.value
    }

    fun updateDateOfBirth() {
        val newDateOfBirthCSD = _newDateOfBirth.value ?: return
        // Sent as registration sends it, day-month-year unpadded: year 1990, month 3, day 7 is "7-3-1990".
        val newDateOfBirth = "${newDateOfBirthCSD.day}-${newDateOfBirthCSD.month}-${newDateOfBirthCSD.year}"
        viewModelScope.launch {
            // Set before the request; the reset to false is registered through the result's
            // onEvent callback.
            _isLoading.value = true
            val result = userManager.updateUserInfo(
                dob = newDateOfBirth
            )
            result.onEvent(viewModelScope) { _isLoading.value = false }
            // A failure shows a transient message and stores a generic inline error, which
            // inputErrorMessage surfaces unless the selected age fails the check.
            result.exceptionOrNull()?.let {
                showError(StringRes.change_date_of_birth_update_failure_message)
                _updateErrorMessage.value = InputErrorMessage(StringRes.update_generic_error)
            }

            result.getOrNull()?.let {
                showSuccess(StringRes.change_date_of_birth_update_success_message)
                _updateErrorMessage.value = null
            }
        }
    }

    companion object {
        const val USER_MAX_AGE = 120L
        /**
         * Minimum whole-year age accepted by isSelectedAgeOldEnough.
         */
        const val USER_MIN_AGE = 16
    }

    private fun isSelectedAgeOldEnough(newDob: CalendarSpinnerDate?): Boolean {
        if (newDob == null) return false

        val today = LocalDate.now()
        val selectedDate = LocalDate.of(newDob.year, newDob.month, newDob.day)

        // Period.between counts whole years, so a birth date one day short of 16 years before
        // today yields 15 and fails; absoluteValue makes the count non-negative before the
        // comparison.
        val userAge = Period.between(selectedDate, today).years.absoluteValue

        return userAge >= USER_MIN_AGE
    }

}

/*
 * Holds the date-of-birth state for a registration screen and decides whether the chosen date is
 * old enough to register. A picked date enters through updateBirthDay, which fills three state
 * flows and saves the date to the repository. isUserOldEnough derives the age from birthDay.
 * ageHasError combines that result with the selection flag and the formatted text.
 */
package com.cyrolio.audio.ui.registration

import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import app.util2.DateFormatter
import app.podcast2.FeatureFlagRepository
import com.cyrolio.data.repository.RegistrationRepo
import java.time.LocalDate
import java.time.Period
import kotlin.math.absoluteValue
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map

@HiltViewModel
class DateOfBirthViewModel @Inject constructor(
    private val registrationRepository: RegistrationRepo,
    featureFlagRepo: FeatureFlagRepository,
) : ViewModel() {

    companion object

    data class Date(val year: Int, val month: Int, val day: Int)

    val calendarMaxDate = LocalDate.now()
    /**
     * Both bounds are computed once when the ViewModel is built, so the calendar spans the 120
     * years ending on that day.
     */
    val calendarMinDate = calendarMaxDate.minusYears(120)

    private val mutableBirthDay = MutableStateFlow<Date?>(null)
    val birthDay = mutableBirthDay.asStateFlow()

    private val mutableDateOfBirth = MutableStateFlow<String?>(null)
    val dateOfBirth = mutableDateOfBirth.asStateFlow()

    private val mutableCalendarShowing = MutableStateFlow(false)
    val calendarShowing = mutableCalendarShowing.asStateFlow()

    private val mutableBirthDaySelected = MutableStateFlow(false)

    val isMaterial3CalendarEnabled = featureFlagRepo.isMaterial3CalendarEnabled()

    fun rayoCalendarDismissed() {
        mutableCalendarShowing.value = false
    }

    fun showRayoCalendar() {
        // This toggles, so a second call hides the calendar.
        mutableCalendarShowing.value = !mutableCalendarShowing.value
    }

    fun updateBirthDay(year: Int, month: Int, day: Int) {
        mutableBirthDay.value = Date(year, month, day)
        // Month is 1-based here; an out-of-range value makes LocalDate.of throw.
        val dayLocalized = java.time.LocalDate.of(year, month, day)
        mutableDateOfBirth.value = DateFormatter.dayMonthYearLocalized(dayLocalized)
        mutableBirthDaySelected.value = true
        registrationRepository.setUserBirthDate(year, month, day)
    }

    /**
     * A null date counts as age 0 and yields false. Period.years counts whole years, so one day
     * before the 16th birthday gives 15 and fails the check.
     */
    val isUserOldEnough: Flow<Boolean> = mutableBirthDay.map {
        val userAge = it?.run {
            val userDob = java.time.LocalDate.of(year, month, day)
            val today = LocalDate.now()
            Period.between(userDob, today).years
        } ?: 0

        // Minimum age required to register
        userAge.absoluteValue >= 16
    }

    /**
     * No error shows before any date is picked, because the selected flag stays false until then.
     */
    val ageHasError: Flow<Boolean> = combine(
        mutableBirthDaySelected,
        isUserOldEnough,
        mutableDateOfBirth.map { it == "" }
    ) { selected, oldEnough, empty ->
        !oldEnough && selected && !empty
    }

}

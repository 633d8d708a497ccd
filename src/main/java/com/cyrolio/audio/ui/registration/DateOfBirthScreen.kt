/*
 * Renders the date-of-birth step of registration from DateOfBirthViewModel state and sends the
 * user's date choices back to the view model. The spinner always gets calendar data and a continue
 * button gated by the age check. When isMaterial3CalendarEnabled is set, the screen also gets a
 * read-only date field whose icon opens a calendar dialog.
 */
package com.cyrolio.audio.ui.registration

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.cyrolio.audio.StringRes
import com.cyrolio.audio.ui.analytics.TrackScreen
import com.cyrolio.design.component.CalendarSpinnerDate
import com.cyrolio.domain.TrackedScreen
import adaptive.toCalendarSpinnerDate

@Composable
fun DateOfBirthScreen(
    model: DateOfBirthViewModel = hiltViewModel(),
    nextScreen: () -> Unit,
    onNavigateBack: () -> Unit,
) {
    TrackScreen(TrackedScreen.REGISTER_BIRTH_PAGE)

    val dateOfBirth by model.birthDay.collectAsStateWithLifecycle()
    // Both the age error and the continue flag use initialValue false, so until their flows first
    // emit, no error is shown and continue stays disabled.
    val ageHasError by model.ageHasError.collectAsStateWithLifecycle(initialValue = false)
    // This nullable text value fills the date field. The value above, which has year, month and
    // day, feeds the spinner.
    val birthDay by model.dateOfBirth.collectAsStateWithLifecycle()
    val calendarShowing by model.calendarShowing.collectAsStateWithLifecycle()
    val continueEnabled by model.isUserOldEnough.collectAsStateWithLifecycle(initialValue = false)

    // If no date is set yet, the spinner gets null.
    val spinnerDate = dateOfBirth?.let {
        CalendarSpinnerDate(
            year = it.year,
            month = it.month,
            day = it.day
        )
    }

    // remember keeps these bounds from being recomputed on every recomposition.
    val maxSpinnerDate = remember { model.calendarMaxDate.toCalendarSpinnerDate() }
    val minSpinnerDate = remember { model.calendarMinDate.toCalendarSpinnerDate() }

    RegistrationScreen(
        title = stringResource(StringRes.registration_birth_title),
        inputData = if (model.isMaterial3CalendarEnabled) {
            RegistrationInputData(
                title = stringResource(StringRes.account_date_of_birth_label),
                text = birthDay ?: "",
                onTextUpdated = {},
                calendarMode = calendarShowing,
                textInputEnabled = false,
                calendarDialogDismissed = model::rayoCalendarDismissed,
                onCalendarDateConfirmation = { model.rayoCalendarDismissed() },
                passwordIconClicked = model::showRayoCalendar,
            )
        } else null,
        calendarData = RegistrationCalendarData(
            date = spinnerDate,
            maxDate = maxSpinnerDate,
            minDate = minSpinnerDate,
            onUpdate = { model.updateBirthDay(it.year, it.month, it.day) },
            null,
            isError = ageHasError,
        ),
        mainButtonData = RegistrationMainButtonData(
            enabled = continueEnabled,
            text = stringResource(StringRes.continue_string),
            action = nextScreen,
        ),
        navigateBack = onNavigateBack,
        inputTestTag = "date_input_field",
        showCalendar = model.isMaterial3CalendarEnabled,
    )
}

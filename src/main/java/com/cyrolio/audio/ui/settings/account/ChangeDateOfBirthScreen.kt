package com.cyrolio.audio.ui.settings.account

import com.cyrolio.design.component.Snackbar
import adaptive.toCalendarSpinnerDate
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.cyrolio.audio.StringRes
import com.cyrolio.audio.ui.BackNavigationWithSnackbar
import com.cyrolio.audio.ui.analytics.TrackScreen
import com.cyrolio.audio.ui.main.MainBackHandler
import com.cyrolio.audio.ui.mylibrary.SettingsTopBarContent
import com.cyrolio.audio.ui.registration.RegistrationCalendarData
import com.cyrolio.audio.ui.registration.RegistrationInputData
import com.cyrolio.design.component.CalendarSpinnerDate
import com.cyrolio.design.component.ContentWithTopAppBar
import com.cyrolio.domain.TrackedScreen
import java.time.LocalDate
import java.time.Month

@Composable
fun ChangeDateOfBirthScreen(
    onNavigateBack: (Snackbar?) -> Unit,
    model: ChangeDateOfBirthViewModel = hiltViewModel(),
) {
    TrackScreen(TrackedScreen.EDIT_BIRTH_PAGE)

    val dateOfBirth by model.newDateOfBirth.collectAsStateWithLifecycle()
    // These flows need an initial value. Until the first emission there is no error, the update
    // button is disabled and there is no age error.
    val updateErrorMessage by model.updateErrorMessage.collectAsStateWithLifecycle(initialValue = null)
    val updateEnabled by model.shouldEnableUpdateButton.collectAsStateWithLifecycle(initialValue = false)
    val loadingState by model.loadingState.collectAsStateWithLifecycle()
    val ageHasError by model.ageHasError.collectAsStateWithLifecycle(initialValue = false)
    val dateOfBirthString by model.newDateOfBirthText.collectAsStateWithLifecycle()
    val calendarShowing by model.calendarShowing.collectAsStateWithLifecycle()

    // Back is reported to the model through onNavigateBackClicked. Leaving the screen goes through
    // this helper with onNavigateBack.
    BackNavigationWithSnackbar(model, onNavigateBack)

    // Both bounds are wrapped in remember so they are computed once, and recomposition does not
    // shift the allowed range. The earliest selectable date is 120 years before today.
    ChangeDateOfBirthContent(
        calendarData =
        RegistrationCalendarData(
            calendarDate = dateOfBirth,
            currentDate = remember { LocalDate.now().toCalendarSpinnerDate() },
            startDate = remember { LocalDate.now().minusYears(120).toCalendarSpinnerDate() },
            onDateChange = { model.onNewDateOfBirthInput(it) },
            inputError = updateErrorMessage?.asResId?.let { stringResource(it) },
            ageError = ageHasError,
        ),
        registrationInputData =
        if (model.material3CalendarEnabled) {
            // This is built only when the Material 3 calendar is enabled. onValueChange does
            // nothing, so the text changes only through a date picked in the calendar (onNewDate).
            RegistrationInputData(
                label = stringResource(StringRes.account_date_of_birth_label),
                input = dateOfBirthString.orEmpty(),
                onValueChange = {},
                readOnly = false,
                isRayoCalendarShowing = calendarShowing,
                onRayoCalendarDismissed = model::rayoCalendarDismissed,
                onNewDate = model::onNewDateOfBirthInput,
                onShowRayoCalendar = model::showRayoCalendar,
            )
        } else {
            // When the flag is off, no text input data is passed and the date comes only from
            // calendarData.
            null
        },
        material3CalendarEnabled = model.material3CalendarEnabled,
        onShowCalendar = model::showRayoCalendar,
        isUpdateLoading = loadingState,
        isUpdateEnabled = updateEnabled,
        onUpdate = { model.updateDateOfBirth() },
        onDateChange = model::onNewDateOfBirthInput,
        onCalendarDateChange = model::onNewDateOfBirthInput,
        onBack = model::onNavigateBackClicked,
    )
}

/**
 * This composable holds no state. Every value and callback is passed in.
 */
@Composable
fun ChangeDateOfBirthContent(
    calendarData: RegistrationCalendarData,
    registrationInputData: RegistrationInputData? = null,
    isUpdateLoading: Boolean,
    isUpdateEnabled: Boolean,
    onUpdate: () -> Unit,
    onDateChange: (CalendarSpinnerDate) -> Unit,
    onBack: () -> Unit,
    onCalendarDateChange: (CalendarSpinnerDate) -> Unit,
    material3CalendarEnabled: Boolean = false,
    onShowCalendar: () -> Unit,
) {
    // System back goes to the same onBack as the top bar arrow, so both paths reach the model.
    MainBackHandler {
        onBack()
    }
    val density = LocalDensity.current
    // The same scroll state goes to the top bar and the body, so the top bar sees how far the body
    // has scrolled.
    val scrollState = rememberScrollState()
    ContentWithTopAppBar(
        topBar = {
            SettingsTopBarContent(
                title = stringResource(StringRes.settings_change_date_of_birth),
                onBack = onBack,
                scrollState = scrollState,
                density = density,
            )
        },
    ) { innerPadding ->
        DateOfBirthContent(
            scrollState = scrollState,
            calendarData = calendarData,
            registrationInputData = registrationInputData,
            onDateChange = onDateChange,
            modifier = Modifier.padding(innerPadding),
            material3CalendarEnabled = material3CalendarEnabled,
            onShowCalendar = onShowCalendar,
            onDateOfBirthChanged = onCalendarDateChange,
            updateButtonEnabled = isUpdateEnabled,
            onUpdate = onUpdate,
            isLoading = isUpdateLoading,
        )
    }
}

private fun fakeLocalDate(): CalendarSpinnerDate = LocalDate.of(2023, Month.APRIL, 30).toCalendarSpinnerDate()

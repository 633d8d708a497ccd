/*
 * Lets the user pick a new date of birth and submit it. ChangeDateOfBirthScreen collects the view
 * model's flows into state, packs them into RegistrationCalendarData and, only when the Material 3
 * calendar flag is on, RegistrationInputData, and routes each user action back to the view model.
 * ChangeDateOfBirthContent adds back handling and a top bar that shares one scroll state with the
 * form. DateOfBirthContent then shows either a text field that opens a calendar dialog or an
 * inline spinner, followed by the age rule or error text and the update button.
 */
package com.cyrolio.audio.ui.settings.account

import com.cyrolio.design.component.Snackbar
import adaptive.toCalendarSpinnerDate
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.ui.Alignment
import androidx.compose.ui.platform.testTag
import app.theme.AppTheme
import com.cyrolio.audio.ui.main.LocalMiniPlayerPadding
import com.cyrolio.design.component.CalendarSpinner
import com.cyrolio.design.component.Input
import com.cyrolio.design.component.PrimaryButton
import com.cyrolio.design.component.RayoCalendar
import com.cyrolio.design.component.RayoText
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
    // Reports this screen to analytics as TrackedScreen.EDIT_BIRTH_PAGE.
    TrackScreen(TrackedScreen.EDIT_BIRTH_PAGE)

    val dateOfBirth by model.newDateOfBirth.collectAsStateWithLifecycle()
    // These three flows are given explicit initial values, so until their first emission no update
    // error shows, the update button stays disabled and the age error is off.
    val updateErrorMessage by model.inputErrorMessage.collectAsStateWithLifecycle(initialValue = null)
    val updateEnabled by model.shouldEnableUpdateButton.collectAsStateWithLifecycle(initialValue = false)
    val loadingState by model.isLoading.collectAsStateWithLifecycle()
    val ageHasError by model.ageHasError.collectAsStateWithLifecycle(initialValue = false)
    val dateOfBirthString by model.newDateOfBirthText.collectAsStateWithLifecycle()
    val calendarShowing by model.calendarShowing.collectAsStateWithLifecycle()

    // Passes the model and the navigation callback to BackNavigationWithSnackbar; the callback
    // takes an optional Snackbar, so navigating back can carry a message or none.
    BackNavigationWithSnackbar(model, onNavigateBack)

    // maxDate is today and minDate is today minus 120 years, so the spinner offers at most 120
    // years of dates. Both are wrapped in remember, so they are computed once and not on every
    // recomposition. The error message resource is resolved to text only when the model has one.
    ChangeDateOfBirthContent(
        calendarData =
        RegistrationCalendarData(
            date = dateOfBirth,
            maxDate = remember { LocalDate.now().toCalendarSpinnerDate() },
            minDate = remember { LocalDate.now().minusYears(120).toCalendarSpinnerDate() },
            onUpdate = { model.onNewDateOfBirthInput(it) },
            errorMessage = updateErrorMessage?.stringResource?.let { stringResource(it) },
            isError = ageHasError,
        ),
        registrationInputData =
        if (model.isMaterial3CalendarEnabled) {
            // This is built only when the Material 3 calendar is enabled. onTextUpdated does
            // nothing, so the text changes only through a date picked in the calendar (calendarData.onUpdate).
            RegistrationInputData(
                title = stringResource(StringRes.account_date_of_birth_label),
                text = dateOfBirthString.orEmpty(),
                onTextUpdated = {},
                textInputEnabled = true,
                calendarMode = calendarShowing,
                calendarDialogDismissed = model::rayoCalendarDismissed,
                onCalendarDateConfirmation = { model.rayoCalendarDismissed() },
                showCalendarDialog = model::showRayoCalendar,
            )
        } else {
            // With the flag off no input data is built, which makes DateOfBirthContent fall back
            // to the inline spinner.
            null
        },
        material3CalendarEnabled = model.isMaterial3CalendarEnabled,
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
 * Holds no state of its own and receives everything as values and callbacks. onDateChange is wired
 * to the spinner and onCalendarDateChange to the calendar dialog; the screen passes the same view
 * model method for both.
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
    // The system back gesture goes to the same onBack as the top bar's back arrow, so both exits
    // take one path through the view model.
    MainBackHandler {
        onBack()
    }
    val density = LocalDensity.current
    // This one scroll state is handed to both the top bar and the form column, so the top bar
    // reads the same scroll position that the form produces.
    val scrollState = rememberScrollState()
    // Only the top inset of innerPadding is applied to the form; the bottom is handled by the
    // mini-player padding inside DateOfBirthContent.
    ContentWithTopAppBar(
        topAppBar = {
            SettingsTopBarContent(
                title = stringResource(StringRes.change_date_of_birth_title),
                onNavigateBack = onBack,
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
            modifier = Modifier.padding(top = innerPadding.calculateTopPadding()),
            material3CalendarEnabled = material3CalendarEnabled,
            onShowCalendar = onShowCalendar,
            onDateOfBirthChanged = onCalendarDateChange,
            updateButtonEnabled = isUpdateEnabled,
            onUpdate = onUpdate,
            isLoading = isUpdateLoading,
        )
    }
}

/**
 * The date-of-birth form: the date field with its calendar dialog (Material 3 calendar) or the
 * inline spinner, the age rule or update error under it, and the update button.
 */
@Composable
private fun DateOfBirthContent(
    scrollState: ScrollState,
    calendarData: RegistrationCalendarData,
    registrationInputData: RegistrationInputData?,
    onDateChange: (CalendarSpinnerDate) -> Unit,
    modifier: Modifier,
    material3CalendarEnabled: Boolean,
    onShowCalendar: () -> Unit,
    onDateOfBirthChanged: (CalendarSpinnerDate) -> Unit,
    updateButtonEnabled: Boolean,
    onUpdate: () -> Unit,
    isLoading: Boolean,
) {
    // The background and fillMaxSize come before the mini-player padding, so the colour also
    // covers the padded area. verticalScroll comes before the horizontal padding, so that padding
    // is applied inside the scrolling content.
    Column(
        modifier = modifier
            .background(AppTheme.colors.neutral0to1000)
            .fillMaxSize()
            .padding(LocalMiniPlayerPadding.current)
            .verticalScroll(scrollState)
            .padding(horizontal = AppTheme.spacing.spacing24),
        verticalArrangement = Arrangement.SpaceBetween,
    ) {
        Column(modifier = Modifier.fillMaxWidth()) {
            Spacer(Modifier.height(AppTheme.spacing.spacing32))
            // Both checks are needed: if the flag is on but no input data was supplied, the
            // spinner is shown. The screen builds the data exactly when the flag is on, so the two
            // checks agree there.
            if (material3CalendarEnabled && registrationInputData != null) {
                Input(
                    value = registrationInputData.text,
                    onValueChange = registrationInputData.onTextUpdated,
                    label = registrationInputData.title,
                    testTag = "date_input_field",
                    isError = calendarData.isError,
                    enabled = registrationInputData.textInputEnabled,
                    onClick = onShowCalendar,
                )
                // The dialog is composed only while calendarMode, taken from the model's
                // calendarShowing, is true. Dismissing the dialog or confirming a date both end in
                // rayoCalendarDismissed, which the model uses to hide it.
                if (registrationInputData.calendarMode) {
                    // A picked date reaches the model through dateUpdated, and null selections are
                    // dropped. The confirmation lambda passes the date as a string, but the
                    // screen's handler ignores that string and only closes the dialog.
                    RayoCalendar(
                        dateUpdated = { it?.let(onDateOfBirthChanged) },
                        selectedDate = calendarData.date,
                        dialogDismissed = registrationInputData.calendarDialogDismissed,
                        onCalendarDateConfirmation = { registrationInputData.onCalendarDateConfirmation(it?.toString().orEmpty()) },
                    )
                }
            } else {
                // Only the spinner is limited by minDate and maxDate; the calendar dialog branch
                // receives no bounds here. As with the dialog, null dates are never forwarded.
                CalendarSpinner(
                    selectedDate = calendarData.date,
                    modifier = Modifier.align(Alignment.CenterHorizontally),
                    minDate = calendarData.minDate,
                    maxDate = calendarData.maxDate,
                    dateUpdated = { it?.let(onDateChange) },
                )
            }
            Spacer(Modifier.height(AppTheme.spacing.spacing8))
            // A single line always shows under the field: the age requirement error in the error
            // colour when isError is true, otherwise the info text in the normal text colour.
            RayoText(
                text = stringResource(
                    if (calendarData.isError) StringRes.change_date_of_birth_age_requirement_not_met_error
                    else StringRes.change_date_of_birth_input_info
                ),
                color = if (calendarData.isError) AppTheme.colors.error else AppTheme.colors.neutral1000to0,
                style = AppTheme.typography.body.regular,
            )
            // A second line, the model's update error, appears with its own spacer only when
            // errorMessage is not null, so it can show together with the age error.
            calendarData.errorMessage?.let {
                Spacer(Modifier.height(AppTheme.spacing.spacing8))
                RayoText(text = it, color = AppTheme.colors.error, style = AppTheme.typography.body.regular)
            }
        }
        // The button is disabled until the model allows an update, and while a request is running
        // it shows its loading state.
        PrimaryButton(
            text = stringResource(StringRes.change_password_update_password_button),
            modifier = Modifier
                .testTag("update_button")
                .fillMaxWidth()
                .padding(vertical = AppTheme.spacing.spacing24),
            onClick = onUpdate,
            enabled = updateButtonEnabled,
            isLoading = isLoading,
        )
    }
}

/**
 * Returns a fixed CalendarSpinnerDate built from a constant LocalDate, so its result does not
 * depend on the current clock.
 */
private fun fakeLocalDate(): CalendarSpinnerDate = LocalDate.of(2023, Month.APRIL, 30).toCalendarSpinnerDate()

/*
 * Offers two ways to pick a date, both reporting CalendarSpinnerDate values built from year,
 * 1-based month and day. CalendarSpinner hands off to DynamicCalendarView, which builds a themed
 * platform android.widget.DatePicker, sets its bounds and start date, and calls back on every
 * change. RayoCalendar instead shows a Material3 DatePickerDialog in text-input mode limited to
 * the last 120 years. It turns the picker's epoch millis into UTC year, month and day, reports
 * each new selection through dateUpdated, and reports the current selection through
 * onCalendarDateConfirmation only when OK is pressed. Both paths convert between epoch millis and
 * calendar fields in UTC.
 */
package com.cyrolio.design.component

import adaptive.isShortScreen
import adaptive.isWideScreen
import android.content.Context
import android.view.ContextThemeWrapper
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.selection.TextSelectionColors
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.DatePicker
import androidx.compose.material3.DatePickerDefaults
import androidx.compose.material3.DatePickerDialog
import androidx.compose.material3.DisplayMode
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TextFieldColors
import androidx.compose.material3.rememberDatePickerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.stringResource
import app.resource.StyleIds
import app.theme.AppTheme
import java.time.Instant
import java.time.ZoneOffset
import java.time.ZonedDateTime

/**
 * Shows the spinner-style platform picker with the SpinnerDatePickerDialog style. The enabled flag
 * is only the wide-screen check, and DynamicCalendarView uses it solely to set the view's alpha.
 */
@Composable
fun CalendarSpinner(
    selectedDate: CalendarSpinnerDate?,
    modifier: Modifier = Modifier,
    minDate: CalendarSpinnerDate? = null,
    maxDate: CalendarSpinnerDate? = null,
    dateUpdated: (CalendarSpinnerDate?) -> Unit
) {
    // Read from the current configuration, so it is recomputed whenever the configuration changes.
    val isWideDevice = LocalConfiguration.current.isWideScreen

    DynamicCalendarView(
        modifier = modifier,
        initialDate = selectedDate,
        minDate = minDate,
        maxDate = maxDate,
        themeResId = StyleIds.SpinnerDatePickerDialog,
        enabled = isWideDevice,
        onDateSelected = dateUpdated
    )
}

/**
 * The dialog keeps its own visibility flag, which starts true. Once it is closed by OK, Cancel or
 * a dismiss request, it stays hidden while this composable remains in composition. dialogDismissed
 * runs on every close path, and onCalendarDateConfirmation runs only on OK, before
 * dialogDismissed.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun RayoCalendar(
    dateUpdated: (CalendarSpinnerDate?) -> Unit,
    selectedDate: CalendarSpinnerDate?,
    dialogDismissed: () -> Unit,
    onCalendarDateConfirmation: (CalendarSpinnerDate?) -> Unit
) {
    // Sets the year range. If the current UTC year is Y, years Y-120 through Y can be chosen. The
    // same time is also passed to BirthdateSelectableDates.
    val time = ZonedDateTime.now(ZoneOffset.UTC)

    // Create calendar state and persist across configuration changes / background
    val state = rememberDatePickerState(
        initialSelectedDateMillis = selectedDate?.timeInMillis,
        yearRange = IntRange(time.year - 120, time.year),
        initialDisplayMode = DisplayMode.Input,
        selectableDates = BirthdateSelectableDates(time)
    )

    // Uses plain remember, so the flag goes back to true if this composable leaves composition and
    // is composed again.
    val showDialog = remember { mutableStateOf(true) }

    // Keyed on the selected millis, so the block runs once for each distinct selection, including
    // an initial non-null selectedDate on first composition. The also(dateUpdated) call makes
    // dateUpdated a side effect of that recomputation. A null selection gives null and skips
    // dateUpdated.
    val selected: CalendarSpinnerDate? = remember(state.selectedDateMillis) {
        // The Material3 picker reports dates as UTC millis, and offset zero is UTC, so the fields
        // match the chosen day. For example, millis 0 becomes CalendarSpinnerDate(1970, 1, 1).
        state.selectedDateMillis?.let { millis ->
            Instant.ofEpochMilli(millis).atZone(ZoneOffset.ofHours(0))
                .let { CalendarSpinnerDate(it.year, it.monthValue, it.dayOfMonth) }
                .also(dateUpdated)
        }
    }

    // On short screens the buttons use smaller text and the picker becomes vertically scrollable.
    val shortScreen = LocalConfiguration.current.isShortScreen

    // These colors go to DatePickerDialog and so style the dialog surface. The DatePicker inside
    // uses dateInputColors instead.
    val dateRangePickerColors = DatePickerDefaults.colors(
        containerColor = AppTheme.getColors().neutral0to1000,
        titleContentColor = AppTheme.getColors().neutral0to1000,
        selectedDayContainerColor = AppTheme.getColors().primary500to300,
        headlineContentColor = AppTheme.getColors().neutral0to1000,
        subheadContentColor = AppTheme.getColors().neutral0to1000,
        dayContentColor = AppTheme.getColors().neutral0to1000,
        weekdayContentColor = AppTheme.getColors().neutral0to1000,
        yearContentColor = AppTheme.getColors().neutral0to1000,
        currentYearContentColor = AppTheme.getColors().neutral0to1000,
        selectedYearContentColor = AppTheme.getColors().neutral1000to0,
        selectedYearContainerColor = AppTheme.getColors().primary500to300,
        selectedDayContentColor = AppTheme.getColors().neutral1000to0,
        disabledSelectedDayContainerColor = AppTheme.getColors().neutral0to1000,
        dayInSelectionRangeContainerColor = AppTheme.getColors().neutral0to1000,
        disabledSelectedDayContentColor = AppTheme.getColors().neutral0to1000,
        todayContentColor = AppTheme.getColors().neutral0to1000,
        todayDateBorderColor = AppTheme.getColors().neutral0to1000
    )

    // Applied to the DatePicker itself. Because the picker stays in Input mode,
    // dateTextFieldColors decides how the typed date field looks in its focused, unfocused, error
    // and disabled states.
    val dateInputColors = DatePickerDefaults.colors(
        containerColor = AppTheme.getColors().neutral0to1000,
        titleContentColor = AppTheme.getColors().neutral0to1000,
        selectedDayContainerColor = AppTheme.getColors().purple500,
        headlineContentColor = AppTheme.getColors().neutral1000to0,
        subheadContentColor = AppTheme.getColors().neutral0to1000,
        navigationContentColor = AppTheme.getColors().neutral1000to0,
        dayContentColor = AppTheme.getColors().neutral1000to0,
        weekdayContentColor = AppTheme.getColors().neutral1000to0,
        yearContentColor = AppTheme.getColors().neutral1000to0,
        currentYearContentColor = AppTheme.getColors().neutral1000to0,
        selectedYearContentColor = AppTheme.getColors().neutral0to0,
        selectedYearContainerColor = AppTheme.getColors().purple500,
        selectedDayContentColor = AppTheme.getColors().neutral0to0,
        disabledSelectedDayContainerColor = AppTheme.getColors().neutral1000to0,
        dayInSelectionRangeContainerColor = AppTheme.getColors().neutral1000to0,
        disabledSelectedDayContentColor = AppTheme.getColors().neutral1000to0,
        todayContentColor = AppTheme.getColors().neutral1000to0,
        todayDateBorderColor = AppTheme.getColors().neutral1000to0,
        dateTextFieldColors = TextFieldColors(
            focusedTextColor = AppTheme.getColors().neutral1000to0,
            unfocusedTextColor = AppTheme.getColors().neutral650to350,
            disabledTextColor = Color.Red,
            errorTextColor = Color.Red,
            focusedContainerColor = AppTheme.getColors().neutral0to1000,
            unfocusedContainerColor = AppTheme.getColors().neutral0to1000,
            disabledContainerColor = AppTheme.getColors().neutral0to1000,
            errorContainerColor = AppTheme.getColors().neutral0to1000,
            cursorColor = AppTheme.getColors().neutral1000to0,
            errorCursorColor = Color.Red,
            textSelectionColors = TextSelectionColors(
                handleColor = Color(0xFF4286F4),
                backgroundColor = Color(0xBF4286F4)
            ),
            focusedIndicatorColor = AppTheme.getColors().primary500to300,
            unfocusedIndicatorColor = AppTheme.getColors().neutral650to350,
            disabledIndicatorColor = AppTheme.getColors().neutral1000to0,
            errorIndicatorColor = Color.Red,
            focusedLeadingIconColor = Color.Blue,
            unfocusedLeadingIconColor = Color.Blue,
            disabledLeadingIconColor = Color.Blue,
            errorLeadingIconColor = Color.Blue,
            focusedTrailingIconColor = Color.Blue,
            unfocusedTrailingIconColor = Color.Blue,
            disabledTrailingIconColor = Color.Blue,
            errorTrailingIconColor = Color.Blue,
            focusedLabelColor = AppTheme.getColors().primary500to300,
            unfocusedLabelColor = AppTheme.getColors().neutral650to350,
            disabledLabelColor = AppTheme.getColors().neutral1000to0,
            errorLabelColor = Color.Red,
            focusedPlaceholderColor = AppTheme.getColors().neutral1000to0,
            unfocusedPlaceholderColor = AppTheme.getColors().neutral1000to0,
            disabledPlaceholderColor = AppTheme.getColors().neutral1000to0,
            errorPlaceholderColor = Color.Red,
            focusedSupportingTextColor = AppTheme.getColors().neutral1000to0,
            unfocusedSupportingTextColor = AppTheme.getColors().neutral1000to0,
            disabledSupportingTextColor = Color.Red,
            errorSupportingTextColor = Color.Red,
            focusedPrefixColor = AppTheme.getColors().neutral1000to0,
            unfocusedPrefixColor = AppTheme.getColors().neutral1000to0,
            disabledPrefixColor = Color.Red,
            errorPrefixColor = Color.Red,
            focusedSuffixColor = AppTheme.getColors().neutral1000to0,
            unfocusedSuffixColor = AppTheme.getColors().neutral1000to0,
            disabledSuffixColor = Color.Red,
            errorSuffixColor = Color.Red
        )
    )

    // While the flag is false, nothing is composed, so neither the dialog nor its state callbacks
    // are shown.
    if (showDialog.value) {
        // A back press or a tap outside hides the dialog and calls dialogDismissed without
        // confirming a date.
        DatePickerDialog(
            onDismissRequest = {
                showDialog.value = false
                dialogDismissed()
            },
            confirmButton = {
                val textStyle =
                    if (shortScreen) MaterialTheme.typography.bodyMedium else MaterialTheme.typography.bodyLarge
                TextButton(
                    onClick = {
                        showDialog.value = false
                        onCalendarDateConfirmation(selected)
                        dialogDismissed()
                    }
                ) {
                    // Pressing OK passes the remembered selected value, which is null if no date
                    // has been entered, and then calls dialogDismissed.
                    Text(
                        text = stringResource(android.R.string.ok),
                        style = textStyle,
                        color = AppTheme.getColors().neutral1000to0
                    )
                }
            },
            dismissButton = {
                val textStyle =
                    if (shortScreen) MaterialTheme.typography.bodyMedium else MaterialTheme.typography.bodyLarge
                TextButton(
                    onClick = {
                        showDialog.value = false
                        dialogDismissed()
                    }
                ) {
                    // Cancel does not call onCalendarDateConfirmation. dateUpdated may already
                    // have received intermediate selections, though, so callers that want a final
                    // value must rely on the confirmation callback.
                    Text(
                        text = stringResource(android.R.string.cancel),
                        style = textStyle,
                        color = AppTheme.getColors().neutral1000to0
                    )
                }
            },
            shape = AppTheme.shapes.dialogShape,
            colors = dateRangePickerColors
        ) {
            // With title and headline removed and the mode toggle hidden, the user stays in text
            // input. On short screens, verticalScroll lets the input area scroll when it does not
            // fit.
            DatePicker(
                state = state,
                modifier = if (shortScreen) Modifier.verticalScroll(rememberScrollState()) else Modifier,
                title = null,
                headline = null,
                showModeToggle = false,
                colors = dateInputColors
            )
        }
    }
}

/**
 * Wraps a platform date picker for Compose. The view takes its look from themeResId, enforces the
 * optional min and max bounds, and reports every date change through onDateSelected with a 1-based
 * month.
 */
@Composable
fun DynamicCalendarView(
    modifier: Modifier,
    initialDate: CalendarSpinnerDate?,
    minDate: CalendarSpinnerDate?,
    maxDate: CalendarSpinnerDate?,
    themeResId: Int,
    enabled: Boolean,
    onDateSelected: (CalendarSpinnerDate?) -> Unit
) {
    // A new factory lambda is created whenever any key changes, including onDateSelected. A caller
    // that passes a fresh lambda on every recomposition therefore produces a new factory each
    // time.
    val factory = remember(initialDate, themeResId, minDate, maxDate, onDateSelected) {
        { context: Context ->
            android.widget.DatePicker(ContextThemeWrapper(context, themeResId)).apply {
                // The bounds are set before init, so they are already in place when the start date
                // is applied.
                minDate?.let { this.minDate = it.timeInMillis }
                maxDate?.let { this.maxDate = it.timeInMillis }
                // When no initial date is given, the widget starts at the current moment read in
                // UTC. For example, a start in March has monthValue 3 and is passed as 2, and the
                // listener's 2 comes back as month 3.
                val start = Instant.ofEpochMilli(initialDate?.timeInMillis ?: System.currentTimeMillis())
                    .atZone(ZoneOffset.UTC)
                // The platform picker counts months from zero
                init(start.year, start.monthValue - 1, start.dayOfMonth) { _, year, month, dayOfMonth ->
                    onDateSelected(CalendarSpinnerDate(year, month + 1, dayOfMonth))
                }
            }
        }
    }

    // A disabled view is drawn at half opacity. In this code, alpha is the only effect of enabled.
    DynamicThemeAndroidView(
        factory = factory,
        modifier = modifier.graphicsLayer { this.alpha = if (enabled) 1f else 0.5f }
    )
}

/*
 * Builds, without drawing it, a composable lambda that shows the calendar dialog's confirm text
 * button, with 22dp end padding and 22dp bottom padding unless compact. Its remembered click
 * handler calls the optional onConfirm, passes the selected spinner state to onDateSelected, then
 * clears the shared dialog-open flag.
 */
package com.cyrolio.design.component

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.resource.StringIds
import app.theme.AppTheme as AppTheme2

fun CalendarConfirmButton(
    isCompact: Boolean,
    onConfirm: (() -> Unit)?,
    selectedDateState: CalendarSpinnerState,
    onDateSelected: (CalendarSpinnerState) -> Unit,
    isCalendarDialogOpen: MutableState<Boolean?>,
): @Composable () -> Unit = {
    SmallTextButton(
        modifier = Modifier
            .testTag("calendar_dialog_confirm_button")
            .padding(
                end = 22.dp,
                bottom = if (isCompact) 0.dp else 22.dp,
            ),
        text = stringResource(StringIds.calendar_confirm_button),
        style = AppTheme2.typography.body.semiBold,
        onClick = remember(onConfirm, selectedDateState, onDateSelected) {
            {
                onConfirm?.invoke()
                onDateSelected(selectedDateState)
                // Set last, so both callbacks run while the dialog flag still reads true.
                isCalendarDialogOpen.value = false
            }
        },
    )
}

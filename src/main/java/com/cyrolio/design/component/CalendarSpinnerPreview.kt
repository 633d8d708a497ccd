package com.cyrolio.design.component

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * A fixed date keeps the preview stable. onDateChanged is ignored, so the spinner keeps this date.
 */
val CalendarSpinnerPreview: @Composable () -> Unit = {
    CalendarSpinner(
        currentDate = CalendarSpinnerDate(
            year = 2023,
            month = 3,
            dayOfMonth = 9,
        ),
        modifier = Modifier.fillMaxWidth(),
        onDateChanged = {},
    )
}

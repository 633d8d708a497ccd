package com.cyrolio.design.component

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * A fixed date keeps the preview stable. dateUpdated is ignored, so the spinner keeps this date.
 */
val CalendarSpinnerPreview: @Composable () -> Unit = {
    CalendarSpinner(
        selectedDate = CalendarSpinnerDate(
            year = 2023,
            month = 3,
            day = 9,
        ),
        modifier = Modifier.fillMaxWidth(),
        dateUpdated = {},
    )
}

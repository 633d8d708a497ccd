package com.cyrolio.design.component

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.DatePicker
import androidx.compose.material3.DatePickerColors
import androidx.compose.material3.DatePickerDefaults
import androidx.compose.material3.DatePickerState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.runtime.Composable

/**
 * The title slot holds the default date picker title when showTitle is true and is null otherwise.
 * The mode toggle always shows.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ColumnScope.DatePickerDialogContent(
    showTitle: Boolean,
    state: DatePickerState,
    colors: DatePickerColors
) {
    DatePicker(
        state = state,
        title = if (showTitle) ({ DatePickerDefaults.DatePickerTitle(state.displayMode) }) else null,
        showModeToggle = true,
        colors = colors
    )
}

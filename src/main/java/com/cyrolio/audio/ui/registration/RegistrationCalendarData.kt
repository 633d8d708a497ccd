/*
 * Holds what the registration screen's date pickers read: a nullable selected date, minimum and
 * maximum bounds, an update callback and error styling.
 */
package com.cyrolio.audio.ui.registration

import com.cyrolio.design.component.CalendarSpinnerDate

data class RegistrationCalendarData(
    val date          : CalendarSpinnerDate?,
    val maxDate       : CalendarSpinnerDate,
    val minDate       : CalendarSpinnerDate,
    val onUpdate      : (CalendarSpinnerDate) -> Unit,
    val errorMessage  : String?,
    val isError       : Boolean = true
)

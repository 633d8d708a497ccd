/*
 * Function object that passes each date picked in a calendar component to the view model's
 * updateBirthDay as separate year, month and day values.
 */
package com.cyrolio.audio.ui.registration

import com.cyrolio.design.component.CalendarSpinnerDate

class DateUpdateHandler(
    private val viewModel: DateOfBirthViewModel,
    private val kind: Int
) : (CalendarSpinnerDate) -> Unit {
    override fun invoke(date: CalendarSpinnerDate) {
        when (kind) {
            0 -> {
                viewModel.updateBirthDay(date.year, date.month, date.day)
            }

            else -> {
                viewModel.updateBirthDay(date.year, date.month, date.day)
            }
        }
    }
}

package com.cyrolio.design.component

import android.app.DatePickerDialog
import android.content.Context
import android.view.View
import android.widget.DatePicker

/**
 * Creates a [DatePicker] with the supplied constraints.
 *
* @param context the context to be used for creating the DatePicker.
 * @param themeResId the resource identifier of the theme to apply.
 * @param initialDate the initial date to be selected
 * @param maxDate limit the date upto this [maxDate].
 * @param minDate limit the date starting from this [minDate].
 * @param onDateChangedListener The callback used to indicate the user changed the date.
 */
internal class DatePickerFactory(
    private val themeResId: Int,
    private val initialDate: CalendarSpinnerDate?,
    private val maxDate: CalendarSpinnerDate?,
    private val minDate: CalendarSpinnerDate?,
    private val onDateChangedListener: ((date: CalendarSpinnerDate?) -> Unit)?
) : (Context) -> View {
    /**
     * A dialog is created only to get a themed DatePicker. The dialog itself is never shown, so
     * there are no confirm or cancel buttons.
     */
    override fun invoke(context: Context): View {
        val noActionDatePicker = DatePickerDialog(
            context,
            themeResId
        ).datePicker

        if (initialDate != null) {
            // CalendarSpinnerDate months start at 1, while DatePicker months run 0 to 11. For
            // example, month 3 becomes 2.
            val zeroBasedMonth = initialDate.month - 1
            noActionDatePicker.updateDate(
                initialDate.year,
                zeroBasedMonth,
                initialDate.day
            )
        }

        if (maxDate != null) {
            noActionDatePicker.maxDate = maxDate.timeInMillis
        }

        if (minDate != null) {
            noActionDatePicker.minDate = minDate.timeInMillis
        }

        // The callback may be null, in which case no listener is set.
        if (onDateChangedListener != null) {
            noActionDatePicker.setOnDateChangedListener(DateChangeListener(onDateChangedListener))
        }
        return noActionDatePicker
    }
}

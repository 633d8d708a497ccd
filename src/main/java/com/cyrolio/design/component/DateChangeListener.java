/*
 * Adapts a DatePicker change callback to a function that takes a CalendarSpinnerDate built from
 * the new year, month and day.
 */
package com.cyrolio.design.component;

import android.widget.DatePicker;

import kotlin.jvm.functions.Function1;

public final class DateChangeListener implements DatePicker.OnDateChangedListener {
    public final Function1 onDateSelected;

    public DateChangeListener(Function1 onDateSelected) {
        this.onDateSelected = onDateSelected;
    }

    @Override
    public final void onDateChanged(DatePicker view, int year, int month, int dayOfMonth) {
        // DatePicker months are zero-based
        this.onDateSelected.invoke(new CalendarSpinnerDate(year, month + 1, dayOfMonth));
    }
}

/*
 * Limits a Material 3 date picker to dates no more than 120 years before a time fixed at
 * construction, and lets every year through.
 */
package com.cyrolio.design.component;

import androidx.compose.material3.SelectableDates;

import java.time.ZonedDateTime;

public final class BirthdateSelectableDates implements SelectableDates {
    public final ZonedDateTime now;

    public BirthdateSelectableDates(ZonedDateTime now) {
        this.now = now;
    }

    @Override
    public boolean isSelectableDate(long utcTimeMillis) {
        // The bound is recomputed from the stored time on each call. toEpochSecond drops any
        // fraction of a second and the product turns seconds into milliseconds. Only this lower
        // bound is checked.
        return utcTimeMillis >= this.now.minusYears(120L).toEpochSecond() * 1000;
    }

    @Override
    public boolean isSelectableYear(int year) {
        return true;
    }
}

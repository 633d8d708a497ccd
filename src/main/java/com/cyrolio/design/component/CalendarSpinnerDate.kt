package com.cyrolio.design.component

import java.time.LocalDate
import java.time.ZoneOffset

data class CalendarSpinnerDate(
    val year: Int,
    val month: Int,
    val day: Int
) {
    /**
     * Returns the date of the day in which the date is set, at the time 00:00:00.000. The
     * returned time is expressed in UTC milliseconds since the epoch.
     */
    internal val timeInMillis: Long
        get() {
            // month is 1-based; an impossible day, such as 30 in month 2, throws
            // DateTimeException.
            val localDate = LocalDate.of(year, month, day)
            // Midnight in UTC, not the device zone; one day after the epoch gives 86400000.
            return localDate
                .atStartOfDay(ZoneOffset.ofHours(0))
                .toInstant()
                .toEpochMilli()
        }
}

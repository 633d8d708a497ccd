/*
 * Copies a LocalDate's year, month number (1 to 12) and day into a CalendarSpinnerDate.
 */
package adaptive

import com.cyrolio.design.component.CalendarSpinnerDate
import java.time.LocalDate

fun LocalDate.toCalendarSpinnerDate(): CalendarSpinnerDate {
    return CalendarSpinnerDate(
        year = this.year,
        month = this.monthValue,
        day = this.dayOfMonth,
    )
}

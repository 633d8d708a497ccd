/*
 * Converts kotlinx.datetime values between local and absolute time. Each function delegates to
 * java.time's zone and offset arithmetic and wraps the result in the kotlinx.datetime type.
 */
package app.time2

import java.time.DateTimeException
import kotlinx.datetime.DateTimeArithmeticException
import kotlinx.datetime.Instant
import kotlinx.datetime.LocalDate
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.TimeZone
import kotlinx.datetime.UtcOffset

/**
 * atZone shifts a local time inside a gap forward by the gap's length. For example, 02:30 on a day
 * that jumps from 02:00 to 03:00 becomes 03:30. In an overlap it takes the earlier offset.
 */
fun LocalDateTime.toInstant(timeZone: TimeZone): Instant = Instant(a.atZone(timeZone.a).toInstant())

/**
 * ofInstant throws DateTimeException when the result falls outside LocalDateTime's range, and that
 * exception is rethrown as DateTimeArithmeticException.
 */
fun Instant.toLocalDateTime(timeZone: TimeZone): LocalDateTime = try {
    LocalDateTime(java.time.LocalDateTime.ofInstant(a, timeZone.a))
} catch (e: DateTimeException) {
    throw DateTimeArithmeticException(e)
}

fun LocalDateTime.toInstant(offset: UtcOffset): Instant = Instant(a.toInstant(offset.a))

fun Instant.toLocalDateTime(offset: UtcOffset): LocalDateTime = try {
    LocalDateTime(java.time.LocalDateTime.ofInstant(a, offset.a))
} catch (e: DateTimeException) {
    throw DateTimeArithmeticException(e)
}

/**
 * atStartOfDay gives the earliest valid time of that date in the zone, which is later than
 * midnight when a gap starts at midnight.
 */
fun LocalDate.atStartOfDayIn(timeZone: TimeZone): Instant = Instant(a.atStartOfDay(timeZone.a).run {
    toInstant()
})

fun TimeZone.offsetAt(instant: Instant): UtcOffset = UtcOffset(a.rules.getOffset(instant.a))
fun Instant.offsetIn(timeZone: TimeZone): UtcOffset = timeZone.offsetAt(this)

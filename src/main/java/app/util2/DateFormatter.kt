/*
 * Turns instants and dates into display strings with java.time formatters, in the system zone and
 * locale unless the caller passes others. It also adds Instant arithmetic helpers that work in
 * whole seconds.
 */
package app.util2

import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle
import java.util.Locale
import kotlin.time.DurationUnit
import kotlin.time.toDuration

object DateFormatter {
    /**
     * Used only by startsAndEnds to decide whether a range gets times at all, whatever zone those
     * times are then printed in.
     */
    val ZONE_UK: ZoneId = ZoneId.of("Europe/London")

    /**
     * Works on whole epoch seconds, so fractions are lost: 10.9 s minus 0.2 s gives 10, not 10.7.
     */
    fun Instant.minus(other: Instant): Long =
        this.epochSecond - other.epochSecond

    /**
     * Converts the seconds to nanoseconds before adding, so 90 becomes 90,000,000,000 ns, which is
     * 1.5 minutes later.
     */
    operator fun Instant.plus(seconds: Long): Instant =
        this.plusNanos(seconds.toDuration(DurationUnit.SECONDS).inWholeNanoseconds)

    fun startsAndEnds(
        start: Instant,
        end: Instant,
        zoneId: ZoneId = ZoneId.systemDefault()
    ): String {
        val formatter = DateTimeFormatter.ofPattern("HH:mm")
        val startZone = ZonedDateTime.ofInstant(start, ZONE_UK)
        val stopZone = ZonedDateTime.ofInstant(end, ZONE_UK)
        // Gives an empty string only when both ends sit exactly on midnight UK time, with hour and
        // minute zero and seconds ignored. Otherwise both times are printed in zoneId.
        if (startZone.hour != 0 || stopZone.hour != 0 || startZone.minute != 0 || stopZone.minute != 0) {
            val startDate = ZonedDateTime.ofInstant(start, zoneId)
            val stopDate = ZonedDateTime.ofInstant(end, zoneId)
            return "${startDate.format(formatter)} - ${stopDate.format(formatter)}"
        } else return ""
    }

    fun dayOfWeekDayOfMonthAndMonth(
        date: Instant,
        zoneId: ZoneId = ZoneId.systemDefault(),
        locale: Locale = Locale.getDefault()
    ): String {
        val formatter = DateTimeFormatter.ofPattern(
            "E d MMMM",
            locale
        )
        return ZonedDateTime.ofInstant(date, zoneId).format(formatter)
    }

    fun dayOfMonthMonthAndYear(
        date: Instant,
        short: Boolean = false,
        zoneId: ZoneId = ZoneId.systemDefault(),
        locale: Locale = Locale.getDefault()
    ): String {
        // When short is true, the month is the locale's abbreviated name instead of its full name.
        val pattern = "d ${if (short) "MMM" else "MMMM"} yyyy"
        val formatter = DateTimeFormatter.ofPattern(
            pattern,
            locale
        )
        return ZonedDateTime.ofInstant(date, zoneId).format(formatter)
    }

    fun eventTimestamp(timestamp: Instant, zoneId: ZoneId = ZoneId.systemDefault()): String {
        // Fixed 24-hour pattern with no zone in the output, so the text doesn't show which zone it
        // was rendered in.
        val pattern = "yyyy-MM-dd HH:mm:ss"
        val formatter = DateTimeFormatter.ofPattern(pattern)
        return ZonedDateTime.ofInstant(timestamp, zoneId).format(formatter)
    }

    /**
     * SHORT style lets the locale decide field order and separators instead of a fixed pattern.
     */
    fun dayMonthYearLocalized(
        date: LocalDate,
        locale: Locale = Locale.getDefault()
    ): String = DateTimeFormatter
        .ofLocalizedDate(FormatStyle.SHORT)
        .withLocale(locale)
        .let(date::format)
}

/*
 * Turns a kotlin Duration into display text: one plain clock string, and three localized texts
 * from plural and string resources that each choose which whole units to show. All but
 * toHourMinString are Composable because they read resources, so they can only run during
 * composition. Units come from truncation, so fractions of the smallest shown unit are dropped.
 */
@file:JvmName("DurationFormatKt")

package adaptive

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import app.resource.StringIds
import app.resource.TimeUnitIds
import java.util.Locale
import kotlin.time.Duration
import kotlin.time.Duration.Companion.hours
import kotlin.time.DurationUnit

fun Duration.toHourMinString(): String {
    // Under one hour the result is minutes and seconds, so 5m7s becomes "05:07"; otherwise hours
    // are space-padded to two characters, so 1h2m3s becomes " 1:02:03", with digits following the
    // default locale.
    return this.toComponents { hours, minutes, seconds, _ ->
        if (hours == 0L) {
            "%02d:%02d".format(Locale.getDefault(), minutes, seconds)
        } else {
            "%2d:%02d:%02d".format(Locale.getDefault(), hours, minutes, seconds)
        }
    }
}

@Composable
fun Duration.toLargestTimeLeft(narrow: Boolean = false) : String {
    // Each unit is the truncated total, with modulo keeping the remainder within the next larger
    // unit, e.g. 26h30m gives days 1, hours 2, minutes 30.
    val days = this.toLong(DurationUnit.DAYS).toInt()
    val hours = this.toLong(DurationUnit.HOURS).toInt() % 24
    val minutes = this.toLong(DurationUnit.MINUTES).toInt() % 60
    val seconds = this.toLong(DurationUnit.SECONDS).toInt() % 60

    if (narrow) {
        // Only the largest nonzero unit is shown, so 26h30m yields the one-day text; anything
        // under a second falls through to the seconds text with a count of 0.
        return when {
            days > 0 -> pluralStringResource(TimeUnitIds.days_left_narrow, days, days)
            hours > 0 -> pluralStringResource(TimeUnitIds.hours_left_narrow, hours, hours)
            minutes > 0 -> pluralStringResource(TimeUnitIds.minutes_left_narrow, minutes, minutes)
            else -> pluralStringResource(TimeUnitIds.seconds_left_narrow, seconds, seconds)
        }
    } else {
        return when {
            days > 0 -> pluralStringResource(TimeUnitIds.days_left, days, days)
            hours > 0 -> pluralStringResource(TimeUnitIds.hours_left, hours, hours)
            minutes > 0 -> pluralStringResource(TimeUnitIds.minutes_left, minutes, minutes)
            else -> pluralStringResource(TimeUnitIds.seconds_left, seconds, seconds)
        }
    }
}

@Composable
fun Duration.toShortSpacedString(compact: Boolean = false): String {
    // Below one minute the seconds count is shown; a negative duration also lands here and, being
    // outside 0..Int.MAX_VALUE, gets the recently_updated text instead.
    return if (this.toLong(DurationUnit.SECONDS) < 60) {
        when (val seconds = this.toLong(DurationUnit.SECONDS).toInt()) {
            in 0..Int.MAX_VALUE -> pluralStringResource(TimeUnitIds.seconds_spaced, seconds, seconds)
            else -> stringResource(StringIds.recently_updated)
        }
    } else {
        // Months assume 30 days, and days and hours are totals rather than remainders, while
        // minutes are what is left after whole hours, so 90 minutes gives hours 1 and minutes 30.
        val months = (this.toLong(DurationUnit.DAYS) / 30).toInt()
        val days = this.toLong(DurationUnit.DAYS).toInt()
        val hours = this.toLong(DurationUnit.HOURS).toInt()
        val minutes = (this - hours.hours).toLong(DurationUnit.MINUTES).toInt()
        val monthString = pluralStringResource(TimeUnitIds.months, months, months).takeIf { months != 0 }
        val dayString = pluralStringResource(TimeUnitIds.days, days, days).takeIf { days != 0 }
        val hourString = pluralStringResource(TimeUnitIds.hours_spaced, hours, hours).takeIf { hours != 0 }
        val minuteString = pluralStringResource(TimeUnitIds.minutes_spaced, minutes, minutes).takeIf { minutes != 0 }

        // Compact shows only the largest nonzero unit, e.g. 45 days gives the one-month text;
        // otherwise any day count hides hours and minutes, and under a day the hour and minute
        // texts are joined with a space.
        if (compact) {
            monthString ?: dayString ?: hourString ?: minuteString ?: ""
        } else if (dayString != null) {
            listOfNotNull(dayString).joinToString(" ")
        } else {
            listOfNotNull(hourString, minuteString).joinToString(" ")
        }
    }
}

@Composable
fun Duration.toTimeLeft(withSeconds: Boolean): String {
    // Hours and minutes appear when nonzero; seconds appear when there are no hours and no
    // minutes, or, with withSeconds set, when there are minutes but no hours, so 5m20s shows
    // seconds only if withSeconds is true.
    return this.toComponents { hours, minutes, seconds, _ ->
        stringResource(
            StringIds.time_left,
            listOfNotNull(
                stringResource(StringIds.hours_narrow, hours).takeIf { hours > 0 },
                stringResource(StringIds.minutes_narrow, minutes).takeIf { minutes > 0 },
                stringResource(StringIds.seconds_narrow, seconds).takeIf { hours == 0L && minutes > 0 && seconds > 0 && withSeconds || hours == 0L && minutes == 0 },
            ).joinToString(" "),
        )
    }
}

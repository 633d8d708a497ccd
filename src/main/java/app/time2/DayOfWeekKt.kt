/*
 * Maps ISO day numbers 1 (Monday) through 7 (Sunday) to java.time.DayOfWeek and back by entry
 * position.
 */
package app.time2

fun DayOfWeek(isoDayNumber: kotlin.Int): java.time.DayOfWeek {
    require(isoDayNumber in 1..7) { "Expected ISO day-of-week number in 1..7, got $isoDayNumber" }
    // For example, 3 selects entries[2], WEDNESDAY.
    return java.time.DayOfWeek.entries[isoDayNumber - 1]
}

val java.time.DayOfWeek.isoDayNumber: kotlin.Int
    get() = ordinal + 1

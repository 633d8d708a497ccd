/*
 * Parses and formats Dates with one millisecond ISO 8601 pattern and returns null on failure; each
 * call builds its own SimpleDateFormat, because one instance must not be shared across threads.
 */
package app.compat

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

fun String.dateFromIso8601(): Date? = try {
    SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZZZZZ", Locale.US).parse(this)
} catch (e: Exception) {
    null
}

fun Date.toIso8601(): String? = try {
    SimpleDateFormat(
        "yyyy-MM-dd'T'HH:mm:ss.SSSZZZZZ",
        Locale.US
    ).format(this)
} catch (e: Exception) {
    null
}

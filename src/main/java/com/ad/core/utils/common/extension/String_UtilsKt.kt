/*
 * Converts strings into typed values: clock-style times to seconds or milliseconds, percentages of
 * a duration, Base64 to text or bytes, permissive booleans, and an AdVerifications extension block
 * cut out of XML text. Each helper stands alone. Most parsers return null on bad input instead of
 * throwing, while the boolean parser returns false and the regex and encode helpers return their
 * result directly.
 */
package com.ad.core.utils.common.extension

import android.util.Base64
import androidx.annotation.Keep

@Keep
fun String?.toTimeInSeconds(): Double? = this?.let {
    val arr = it.split(":")
    try {
        val hours = arr[0].toInt()
        val minutes = arr[1].toInt()
        val secondsArr = if (arr[2].contains('.')) arr[2].split(".") else listOf(arr[2])
        val seconds = secondsArr[0].toInt()
        val millis = if (secondsArr.count() == 2) secondsArr[1].toInt() else 0
        // "01:02:03.500" gives 3723 s, times 1000 plus 500, divided by 1000 = 3723.5; each field
        // may be at most 60, and missing fields throw and become null.
        if (seconds <= 60 && minutes <= 60 && hours <= 60) (seconds.toLong() + 60 * minutes + 3600 * hours)
            .let { time -> ((time * 1000) + millis).toDouble() / 1000 }/* seconds */
        else null
    } catch (e: Exception) {
        null
    }
}

@Keep
fun String?.toTimeInSeconds(duration: Double?): Double? = if (duration != null && this != null
    && contains("%")
) try {
    // Text before the first % is clamped to 0..100, so "50%" of 30.0 gives 15.0 and "150%" gives
    // the whole duration.
    substring(0, indexOf("%")).toDouble().coerceAtLeast(0.0).coerceAtMost(100.0).times(duration) / 100
} catch (e: Exception) {
    null
} else null

fun ByteArray.base64EncodedString(): String = Base64.encodeToString(this, Base64.NO_WRAP)

@Keep
fun String.checkRegexPattern(pattern: String): Boolean = pattern.toRegex().matches(this)

@Keep
fun String.decodeB64(): String? = try {
    String(Base64.decode(this, Base64.DEFAULT), Charsets.UTF_8)
} catch (e: IllegalArgumentException) {
    null
}

@Keep
fun String.decodeB64ToByte(): ByteArray? = try {
    Base64.decode(this, Base64.DEFAULT)
} catch (e: IllegalArgumentException) {
    null
}

@Keep
fun String.deleteNewLineAndTrim(): String = replace("\n", "").trim()

@Keep
fun String.getExtensionStringForAdVerifications(): String? = try {
    // A missing opening tag leaves startIndex at -1, so substring throws and the result is null.
    var startIndex = indexOf("<Extension type=\"AdVerifications\"", 0, true)
    var endIndex = indexOf("</Extension>", startIndex, true)
    substring(startIndex, endIndex + "</Extension>".length)
} catch (e: Exception) {
    null
}

@Keep
fun String.parseToDurationInDouble(): Double? {
    val parts = this.trim().split(':')
    if (parts.size != 3) return null
    var seconds = 0.0
    for ((index, part) in parts.withIndex()) {
        // Each component must parse as a non-negative number
        val num = part.toDoubleOrNull() ?: return null
        if (num < 0.0) return null
        // 60:00 is invalid so numbers that represent minutes or seconds must be < 60
        if ((index == 1 || index == 2) && num >= 60.0) return null
        // Horner-style accumulation: "01:30:15" gives (1*60+30)*60+15 = 5415.0; the hours part is
        // not bounded.
        seconds = seconds * 60 + num
    }
    return seconds
}

@Keep
fun String.parseToPercentInDouble(): Double? {
    // "25%" splits into "25" and "", giving 25.0; no % or text after it gives null.
    val parts = this.trim().split('%')
    if (parts.size != 2) return null
    // The second component must be empty
    if (parts[1] != "") return null
    // Return the first component, parsed
    return parts[0].toDoubleOrNull()
}

@Keep
fun String.toBooleanPermissive(): Boolean {
    val trimmed = this.trim()
    val truths = setOf("true", "yes", "1")
    return truths.any { trimmed.equals(it, ignoreCase = true) }
}

@Keep
fun String?.toTimeInMiliSeconds(): Double? = this?. let {
    val arr = it.split(":")
    try {
        val hours = arr[0].toInt()
        val minutes = arr[1].toInt()
        val secondsArr = if (arr[2].contains('.')) arr[2].split(".") else listOf(arr[2])
        val seconds = secondsArr[0].toInt()
        val millis = if (secondsArr.count() == 2) secondsArr[1].toInt() else 0
        // Same parsing and limits as toTimeInSeconds, but without the final division, so
        // "00:00:01.250" gives 1250.0.
        if (seconds <= 60 && minutes <= 60 && hours <= 60) (seconds.toLong() + 60 * minutes + 3600 * hours)
            .let { time -> ((time * 1000) + millis).toDouble() }/* milliseconds */
        else null
    } catch (e: Exception) {
        null
    }
}

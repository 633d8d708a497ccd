/*
 * Turns typed values into percent-encoded text and substitutes it for bracketed macro placeholders
 * in a string. Each typed macroValue overload converts its value to text and then passes it
 * through the String overload, which does the encoding. The Any overload picks an overload by
 * runtime type and returns "" for unsupported types. replaceMacros scans for [NAME] or %5BNAME%5D,
 * resolves the placeholder against an optional MacroContext, and splices in the encoded value. The
 * scan resumes after each inserted value, so inserted text is never scanned again.
 */
package com.ad.core.macro.internal

import android.net.Uri
import androidx.annotation.Keep
import com.ad.core.adFetcher.model.Ad
import com.ad.core.macro.BreakPosition
import com.ad.core.macro.MacroContext
import com.ad.core.macro.ServerSide
import com.ad.core.macro.VASTVersion
import com.obleno.common.macro.PlayerCapabilities
import com.obleno.common.macro.PlayerState
import com.obleno.common.macro.VASTErrorCode
import com.obleno.core.macro.MacroPlaceholder
import java.net.URLDecoder
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import kotlin.math.roundToInt

/**
 * If encoding throws, the result is an empty string, so one bad value does not stop the
 * substitution.
 */
fun macroValue(value: String): String {
    return try {
        Uri.encode(value)
    } catch (exception: Exception) {
        ""
    }
}

fun macroValue(value: Date): String {
    // Formats in UTC with milliseconds and a numeric offset such as +0000 before encoding.
    val format = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ", Locale.US)
    format.timeZone = TimeZone.getTimeZone("GMT+00:00")
    return format.format(value).let { macroValue(it) }
}

fun macroValue(value: Int): String {
    return value.toString().let { macroValue(it) }
}

// Formats a duration in seconds as HH:mm:app.concurrent.SSS
fun macroValue(value: Double): String {
    // Truncates toward zero: 3725.5 gives 1 hour, 2 minutes, 5 seconds and 500 ms, which is
    // "01:02:05.500".
    val wholeSeconds = value.toInt()
    val seconds = wholeSeconds % 60
    val minutes = wholeSeconds / 60 % 60
    val hours = wholeSeconds / 3600
    return String.format(
        "%02d:%02d:%02d.%03d",
        hours,
        minutes,
        seconds,
        ((value - wholeSeconds) * 1000).roundToInt()
    ).let { macroValue(it) }
}

fun macroValue(value: BreakPosition): String {
    return value.rawValue.toString().let { macroValue(it) }
}

fun macroValue(value: ServerSide): String {
    return value.rawValue.toString().let { macroValue(it) }
}

fun macroValue(value: VASTErrorCode): String {
    return value.toInt().toString().let { macroValue(it) }
}

fun macroValue(value: PlayerCapabilities): String {
    return value.rawValue.let { macroValue(it) }
}

fun macroValue(value: PlayerState): String {
    return value.rawValue.let { macroValue(it) }
}

fun macroValue(value: Ad.AdType): String {
    return value.rawValue.let { macroValue(it) }
}

fun macroValue(value: VASTVersion): String {
    return value.rawValue.toString().let { macroValue(it) }
}

fun macroValue(value: List<*>): String {
    // Each item is encoded through the Any overload and joined with a raw comma, and null items
    // become empty entries, so ["a b", null] gives "a%20b,".
    return value.joinToString(",", transform = { item -> item?.let { macroValue(it) } ?: "" })
}

fun macroValue(value: Any): String {
    // Smart casts send each branch to the matching typed overload, and any other type yields an
    // empty string.
    return when (value) {
        is String       -> macroValue(value)
        is Date         -> macroValue(value)
        is Int          -> macroValue(value)
        is Double       -> macroValue(value)
        is BreakPosition -> macroValue(value)
        is ServerSide   -> macroValue(value)
        is VASTErrorCode -> macroValue(value)
        is PlayerCapabilities -> macroValue(value)
        is PlayerState  -> macroValue(value)
        is Ad.AdType    -> macroValue(value)
        is VASTVersion  -> macroValue(value)
        is List<*>      -> macroValue(value)
        else -> ""
    }
}

@Keep
fun String.replaceMacros(context: MacroContext? = null): String {
    // Names may contain only letters, and an empty [] also matches.
    val macroPattern = Regex("""\[[a-zA-Z]*\]|%5B[a-zA-Z]*%5D""")
    var searchIndex = 0
    var result = this

    while (true) {
        val match = macroPattern.find(result, searchIndex) ?: break
        val rawName = result.substring(match.range)
        val placeholder = try {
            // Decoding lets %5BNAME%5D be looked up as [NAME], and if decoding throws, the raw
            // text is tried instead.
            MacroPlaceholder.fromString(URLDecoder.decode(rawName, "UTF-8"))
        } catch (e: Exception) {
            MacroPlaceholder.fromString(rawName)
        }

        if (placeholder != null) {
            // A known placeholder for which the context gives no value is written as "-1".
            val value = placeholder.contextGeneratedValue(context)?.let { macroValue(it) } ?: "-1"
            result = result.replaceRange(match.range, value)
            // Resumes after the inserted text, so a match at index 10 replaced by "abc" continues
            // from 13.
            searchIndex = match.range.first + value.length
        } else {
            // Unrecognised placeholders stay as they are and are stepped over.
            searchIndex = match.range.last + 1
        }
    }

    return result
}

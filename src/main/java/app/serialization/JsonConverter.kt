/*
 * Turns a parsed JSON tree into plain Kotlin values. Arrays become lists and objects become maps
 * with their values converted recursively. Each primitive is tested as Long, Int, Double and then
 * Boolean, and falls back to its raw text. AnySerializer relies on this for decoding.
 */
package app.serialization

import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.boolean
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.double
import kotlinx.serialization.json.doubleOrNull
import kotlinx.serialization.json.int
import kotlinx.serialization.json.intOrNull
import kotlinx.serialization.json.long
import kotlinx.serialization.json.longOrNull

object JsonConverter {

    // Numbers with a leading zero (and doubles without a fractional point) are kept as their text.
    fun toKotlinType(element: JsonElement): Any =
        when (element) {
            is JsonPrimitive -> {
                with(element) {
                    when {
                        // Long is tried first, so any integer in Long range comes out as Long.
                        // Examples: "-5" becomes -5L, while "007" stays the string "007".
                        longOrNull != null -> if (content.startsWith("0")) content else long
                        intOrNull != null -> if (content.startsWith("0")) content else int
                        doubleOrNull != null -> {
                            // Only the text before the point is checked. "0.5" and "12.5" become
                            // doubles, while "00.5" stays text.
                            if (content.contains(".") && content.substringBefore(".").let { it.length <= 1 || !it.startsWith("0") }) double
                            else content
                        }
                        // A JSON null matches none of these checks and is returned as the text
                        // "null".
                        booleanOrNull != null -> boolean
                        else -> content
                    }
                }
            }

            is JsonArray -> element.map(::toKotlinType)
            is JsonObject -> element.mapValues { toKotlinType(it.value) }
            else -> throw SerializationException("Unsupported JsonElement type: ${element::class}")
        }
}

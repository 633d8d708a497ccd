/*
 * Extension functions on b that read a named value through opt and coerce it to Int, Long or
 * String. They return null rather than throw when the value is null or of an unusable type.
 */
package agentstate

import tw.b

internal fun b.getIntOrNull(name: String): Int? {
    return when (val value = opt(name)) {
        is Int -> value
        is Number -> value.toInt()

        is String -> try {
            // Parsing through Double accepts decimal text, so "3.9" becomes 3, truncated toward
            // zero.
            value.toDouble().toInt()
        } catch (e: NumberFormatException) {
            null
        }

        else -> null
    }

}

internal fun b.getLongOrNull(name: String): Long? {
    return when (val value = opt(name)) {
        is Long -> value
        is Number -> value.toLong()
        is String -> try {
            value.toDouble().toLong()
        } catch (e: NumberFormatException) {
            null
        }

        else -> null
    }

}

internal fun b.getStringOrNull(name: String): String? {
    return when (val value = opt(name)) {
        is String -> value
        else -> value?.toString()
    }
}

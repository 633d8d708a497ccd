package app.metrics2

/**
 * Tries to sanitize this attribute with all given [sanitizers].
 *
 * @return Sanitized [JsonAttribute] or null if the attribute must be dropped.
 */
fun JsonAttribute.applySanitizers(
    sanitizers: Array<AttributeSanitizer>,
): JsonAttribute? = sanitizers.fold<AttributeSanitizer, JsonAttribute?>(this) { attr, sanitizer ->
    attr?.let(sanitizer::sanitize)
}

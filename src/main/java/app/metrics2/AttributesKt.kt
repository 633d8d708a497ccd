/*
 * Appends key/value enrichment attributes to a list; addAttribute stores a null value as
 * JsonDocument.NULL, while addAttributeIfValueNotNull skips it entirely.
 */
package app.metrics2

import tw.JsonDocument

internal fun MutableList<EnrichmentAttribute>.addAttribute(
    key: String,
    value: Any?,
) {
    add(
        EnrichmentAttribute(
            key = key,
            value = value ?: JsonDocument.NULL,
        ),
    )
}

internal fun MutableList<EnrichmentAttribute>.addAttributeIfValueNotNull(
    key: String,
    value: Any?,
) {
    value?.let {
        addAttribute(key, it)
    }
}

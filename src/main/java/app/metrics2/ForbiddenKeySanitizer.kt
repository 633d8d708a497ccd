package app.metrics2

import sdk.version.DevLogger

/**
 * Checks that the key of the given [JsonAttribute] is not among the
 * unacceptable keys.
 *
 * @param forbiddenKeys Keys that must be blocked.
 */
class ForbiddenKeySanitizer(private val forbiddenKeys: Array<String>) : AttributeSanitizer {
    /**
     * Keys must match exactly. A null result makes applySanitizers drop the attribute and skip all
     * later sanitizers.
     */
    override fun sanitize(attribute: JsonAttribute): JsonAttribute? = if (attribute.key in forbiddenKeys) {
        DevLogger.devLog(
            "dtxEnrichment",
            "sanitation: key '${attribute.key}' is among forbidden keys " +
                "${forbiddenKeys.joinToString()} and thus dropped"
        )
        null
    } else {
        attribute
    }
}

package app.metrics2

/**
 * A key/value attribute used for JSON enrichment.
 */
data class EnrichmentAttribute(
    val key: String,
    val value: Any,
)

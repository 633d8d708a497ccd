package app.metrics2

import tw.JsonDocument

/**
 * Carries an enriched JSON document and which attributes were overridden.
 *
 * @property enrichedJson The enriched JSON document.
 * @property overriddenAttributes Attributes which were overridden.
 */
data class EnrichedJsonContainer(
    val enrichedJson: JsonDocument,
    val overriddenAttributes: List<EnrichmentAttribute>,
)

package app.metrics2

import json.JsonDocument

/** Result of an attribute sanitation. */
class SanitizationResult(
    /** Sanitized payload. */
    val sanitizedJson: JsonDocument,
    /** Defines which attributes were dropped. */
    val droppedAttributes: List<JsonAttribute>,
)

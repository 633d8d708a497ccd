/*
 * Holds one Json instance that QueryDefinitions.deserialize decodes with.
 */
package com.welredor.queryengine

import kotlinx.serialization.json.Json

object PJson {
    val json = Json { c = true }
}

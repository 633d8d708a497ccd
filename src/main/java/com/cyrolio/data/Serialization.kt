@file:JvmName("Serialization")

package com.cyrolio.data

import kotlinx.serialization.json.Json

/**
 * The one Json configuration of the app: unknown keys are skipped, nulls are left out when
 * encoding, and a null or unknown value for a field with a default takes that default.
 */
@JvmField
val json: Json = Json {
    ignoreUnknownKeys = true
    explicitNulls = false
    coerceInputValues = true
}

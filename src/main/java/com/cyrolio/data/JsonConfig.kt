/*
 * Exposes the package-level Json instance as a Java static field.
 */
package com.cyrolio.data

import kotlinx.serialization.json.Json

abstract class JsonConfig {
    companion object {
        @JvmField
        val json: Json = com.cyrolio.data.json

        fun getJson(): Json = json
    }
}

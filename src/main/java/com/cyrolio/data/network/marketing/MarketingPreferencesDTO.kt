/*
 * Serializable DTO that holds a user's email marketing preferences as strings, nested under
 * emailPreferences.
 */
package com.cyrolio.data.network.marketing

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class MarketingPreferencesDTO(
    val emailPreferences: EmailPreferences
) {
    /**
     * The JSON key "comps" fills competitions.
     */
    @Serializable
    data class EmailPreferences(
        val rayo: String,
        @SerialName(value = "comps") val competitions: String,
        val partners: String,
    )
}

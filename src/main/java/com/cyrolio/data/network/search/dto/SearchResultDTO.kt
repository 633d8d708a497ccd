/*
 * Decodes one search hit: an entity named and identified by type and id, with an image, a premium
 * flag, an optional expiry and optional station codes.
 */
package com.cyrolio.data.network.search.dto

import com.cyrolio.data.InstantSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import java.time.Instant

@Serializable
data class SearchResultDTO(
    val name: String,
    @SerialName("entity_type")
    val entityType: String,
    @SerialName("entity_id")
    val entityId: Int,
    @SerialName("is_premium_only")
    val isPremiumOnly: Boolean,
    @SerialName("image_url")
    val imageUrl: String,
    @SerialName("expires_at") @Serializable(InstantSerializer::class)
    val expiresAt: Instant?,
    @SerialName("station_codes")
    val stationCodes: List<String>?
)

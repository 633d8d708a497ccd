/*
 * Serializable station record tied to a brand by id, with timestamps kept as raw strings and
 * premium access carried as two separate flags.
 */
package com.cyrolio.data.network.api.dto

import kotlinx.serialization.Serializable

@Serializable
data class CollectionStationDTO(
    val id: Int,
    val brandId: Int,
    val name: String,
    val code: String,
    val createdAt: String,
    val updatedAt: String,
    val premiumEnabled: Boolean,
    val premiumOnlyStation: Boolean
)

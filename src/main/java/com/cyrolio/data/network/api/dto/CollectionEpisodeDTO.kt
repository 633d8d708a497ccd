/*
 * Serializable collection episode in which @SerialName maps snake_case JSON keys to camelCase
 * properties. Timestamps stay as raw strings, and @JvmField exposes three properties as plain Java
 * fields.
 */
package com.cyrolio.data.network.api.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class CollectionEpisodeDTO(
    val id: Int,
    @JvmField val name: String,
    @SerialName("show_episode_id") val showEpisodeId: Int,
    @SerialName("reference_show_id") val referenceShowId: Int,
    @SerialName("reference_show_episode_id") val referenceShowEpisodeId: Int,
    @SerialName("created_at") @JvmField val createdAt: String,
    @SerialName("updated_at") val updatedAt: String,
    @SerialName("expires_at") @JvmField val expiresAt: String
)

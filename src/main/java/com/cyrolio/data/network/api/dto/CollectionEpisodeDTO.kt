package com.cyrolio.data.network.api.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class CollectionEpisodeDTO(
    val id: Int,
    val name: String,
    @SerialName("show_episode_id") val showEpisodeId: Int,
    @SerialName("reference_show_id") val referenceShowId: Int,
    @SerialName("reference_show_episode_id") val referenceShowEpisodeId: Int,
    @SerialName("created_at") val createdAt: String,
    @SerialName("updated_at") val updatedAt: String,
    @SerialName("expires_at") val expiresAt: String
)

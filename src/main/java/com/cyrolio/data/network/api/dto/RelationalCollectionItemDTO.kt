/*
 * Decoded collection membership row holding its entity and order, with nullable episode, tag or
 * station payloads.
 */
package com.cyrolio.data.network.api.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class RelationalCollectionItemDTO(
    val id: Int,
    val entityType: String,
    val collectionId: Int,
    val entityId: Int,
    val position: Int,
    val createdAt: String?,
    val updatedAt: String?,
    val deletedAt: String?,
    @SerialName("catch_up_episode")
    val catchUpEpisode: CollectionEpisodeDTO?,
    @SerialName("tag")
    val tag: CollectionTagDTO?,
    @SerialName("station")
    val station: CollectionStationDTO?
)

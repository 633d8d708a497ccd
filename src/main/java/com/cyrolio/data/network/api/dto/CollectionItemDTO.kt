/*
 * Serializable link that places one entity, identified by type and id, into a collection.
 */
package com.cyrolio.data.network.api.dto

import kotlinx.serialization.Serializable

@Serializable
data class CollectionItemDTO(
    val id: Int,
    val entityType: String,
    val collectionId: Int,
    val entityId: Int
)

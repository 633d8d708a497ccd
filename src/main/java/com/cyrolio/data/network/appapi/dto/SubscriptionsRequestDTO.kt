/*
 * Subscription request body holding a source, value and type, plus a list of metadata entries that
 * each name an entity by id and type.
 */
package com.cyrolio.data.network.appapi.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SubscriptionsRequestDTO(
    val source: String,
    val value: String,
    val type: String,

    @SerialName("entity_metadata")
    val entityMetadata: List<SubscriptionMetadata>
) {
    /**
     * Each entry serializes as entity_id and entity_type.
     */
    @Serializable
    data class SubscriptionMetadata(
        @SerialName("entity_id")
        val entityId: Int,

        @SerialName("entity_type")
        val entityType: String,
    )
}

/*
 * Models a paged subscriptions reply for kotlinx.serialization: a list of subscriptions, plus
 * metadata that carries the total page count.
 */
package com.cyrolio.data.network.appapi.dto

import com.cyrolio.data.InstantSerializer
import java.time.Instant
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SubscriptionsResponseDTO(
    val data: List<Subscription>,

    val meta: Meta
) {
    @Serializable
    data class Meta(
        val pagination: Pagination
    ) {
        /**
         * Only the total page count is mapped from the pagination object.
         */
        @Serializable
        data class Pagination(
            @SerialName("total_pages")
            val totalPages: Int
        )
    }

    /**
     * value and updatedAt are nullable, so a JSON null in either field decodes without error,
     * while entityMetadata must be a list that may be empty.
     */
    @Serializable
    data class Subscription(
        val type: String,

        val id: Int,

        val value: String?,

        @SerialName("entity_metadata")
        val entityMetadata: List<SubscriptionMetadata>,

        @Serializable(InstantSerializer::class)
        val updatedAt: Instant?
    ) {
        /**
         * Each entry pairs an entity id with its type string.
         */
        @Serializable
        data class SubscriptionMetadata(
            @SerialName("entity_id")
            val entityId: Int,

            @SerialName("entity_type")
            val entityType: String
        )
    }
}

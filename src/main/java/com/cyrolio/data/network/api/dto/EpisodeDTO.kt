/*
 * Holds one episode record for kotlinx.serialization, with every timestamp converted to and from
 * Instant by InstantSerializer.
 */
package com.cyrolio.data.network.api.dto

import com.cyrolio.data.InstantSerializer
import kotlinx.serialization.Serializable
import java.time.Instant

/**
 * expiresAt and updatedAt may be null, but airedAt and createdAt must always hold a time.
 */
@Serializable
data class EpisodeDTO (
    val id: Int,
    val showId: Int,
    val showEpisodeId: Int,
    val referenceShowId: Int,
    val referenceShowEpisodeId: Int,
    val name: String,
    val length: Long,
    @Serializable(with = InstantSerializer::class) val airedAt: Instant,
    @Serializable(with = InstantSerializer::class) val expiresAt: Instant?,
    @Serializable(with = InstantSerializer::class) val createdAt: Instant,
    @Serializable(with = InstantSerializer::class) val updatedAt: Instant?
)

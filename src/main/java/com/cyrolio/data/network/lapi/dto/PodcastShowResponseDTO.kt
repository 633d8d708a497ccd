/*
 * Wraps a show with its premium flag, a nullable newest-publish time and an integer from
 * num_audibles.
 */
package com.cyrolio.data.network.lapi.dto

import com.cyrolio.data.InstantSerializer
import java.time.Instant
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The podcast property has no SerialName, so its JSON key is podcast itself.
 */
@Serializable
data class PodcastShowResponseDTO(
    @SerialName("is_premium_only") val isPremiumOnly: Boolean,
    @SerialName("last_episode_published_at") @Serializable(with = InstantSerializer::class) val lastEpisodePublishedAt: Instant?,
    val podcast: PodcastShowDTO,
    @SerialName("num_audibles") val numAudibles: Int
)

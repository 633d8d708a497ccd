/*
 * Pairs one episode with a flag saying whether it is premium-only.
 */
package com.cyrolio.data.network.lapi.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class PodcastEpisodeResponseDTO(
    @SerialName("is_premium_only") val isPremiumOnly: Boolean,
    @SerialName("podcast_episode") val podcastEpisode: PodcastEpisodeDTO,
)

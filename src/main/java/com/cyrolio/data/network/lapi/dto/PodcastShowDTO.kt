/*
 * Describes one podcast show decoded from JSON, optionally embedding its newest episode in the
 * same episode shape.
 */
package com.cyrolio.data.network.lapi.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * stationId and latestEpisode accept null or absence-as-null values, while tags stays one unsplit
 * string.
 */
@Serializable
data class PodcastShowDTO(
    @SerialName("PodcastChannelId") val showId: Int,
    @SerialName("StationId") val stationId: Int?,
    @SerialName("PodcastChannelTitle") val title: String,
    @SerialName("PodcastChannelDescription") val description: String,
    @SerialName("PodcastChannelImageUrl") val imageUrl: String,
    @SerialName("PodcastChannelTags") val tags: String,
    @SerialName("PodcastChannelLatestEpisode") val latestEpisode: PodcastEpisodeDTO?,
)

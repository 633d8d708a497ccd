/*
 * Maps one podcast episode from JSON into a Kotlin object, translating the service's capitalized
 * keys into property names.
 */
package com.cyrolio.data.network.lapi.dto

import com.cyrolio.data.InstantSerializer
import java.time.Instant
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every field is non-null with no default, so a missing or null key fails decoding; publishDate is
 * parsed through InstantSerializer.
 */
@Serializable
data class PodcastEpisodeDTO(
    @SerialName("PodcastId") val id: Int,
    @SerialName("PodcastChannelId") val podcastShowId: Int,
    @SerialName("PodcastTitle") val title: String,
    @SerialName("PodcastDescription") val description: String,
    @SerialName("PodcastImageUrl") val imageUrl: String,
    @SerialName("PodcastPublishDate")
    @Serializable(with = InstantSerializer::class)
    val publishDate: Instant,
    @SerialName("PodcastDuration") val duration: Long,
    @SerialName("PodcastExtMediaUrl") val extMediaUrl: String
)

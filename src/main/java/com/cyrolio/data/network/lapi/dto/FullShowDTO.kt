/*
 * Maps a show record whose snake_case keys give its title, premium-only flag and last-episode
 * time, while its ID, description, image and station code come from a nested object.
 */
package com.cyrolio.data.network.lapi.dto

import com.cyrolio.data.InstantSerializer2
import java.time.Instant
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The last-episode timestamp is read through InstantSerializer2 and may be null.
 */
@Serializable
data class FullShowDTO(
    @SerialName("title") val name: String,
    @SerialName("is_premium_only") val isPremiumOnly: Boolean,
    @SerialName("last_episode_published_at") @Serializable(with = InstantSerializer2::class) val lastEpisodePublishedAt: Instant?,
    @SerialName("listenagain_show") val metadata: ShowMetadata
) {
    /**
     * Keys of this nested object are capitalised, unlike the outer record's keys.
     */
    @Serializable
    data class ShowMetadata(
        @SerialName("ShowId") val id: Int,
        @SerialName("ShowDescription") val description: String,
        @SerialName("ShowImageUrl") val imageUrl: String,
        @SerialName("StationCode") val stationCode: String
    )
}

/*
 * Describes an episode and its nested schedule metadata for the serialization plugin. SerialName
 * maps the payload's keys, such as "title", "duration" and "listenagain", to differently named
 * properties, and InstantSerializer2 handles every timestamp.
 */
package com.cyrolio.data.network.lapi.dto

import com.cyrolio.data.InstantSerializer2
import java.time.Instant
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * No property has a default, so every key, including the nested object, must be present for
 * decoding to succeed.
 */
@Serializable
data class EpisodeDTO(
    val id: String,
    @SerialName("title") val name: String,
    @SerialName("duration") val length: Long,
    @SerialName("published_at")
    @Serializable(with = InstantSerializer2::class)
    val publishedAt: Instant,
    @SerialName("is_premium_only") val isPremiumOnly: Boolean,
    @SerialName("listenagain") val metadata: Metadata,
) {

    /**
     * Decoded from the "listenagain" object; its capitalised Schedule-prefixed keys map to shorter
     * property names.
     */
    @Serializable
    data class Metadata(
        @SerialName("ScheduleId") val id: Int,
        @SerialName("ShowId") val showId: Int,
        @SerialName("ScheduleDescription") val description: String,
        @SerialName("ScheduleImageUrl") val imageUrl: String,
        @SerialName("ScheduleStart") @Serializable(with = InstantSerializer2::class)
        val startedAt: Instant,
        @SerialName("ScheduleExpiresAt") @Serializable(with = InstantSerializer2::class)
        val expiresAt: Instant,
        @SerialName("ScheduleStationCode") val stationCode: String,
        @SerialName("ScheduleListenAgainAACUrl") val streamUrl: String,
    )

}

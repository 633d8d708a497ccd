/*
 * Declares the show record as a plugin-serialized class, mapping lowercase wire keys such as
 * showid and shortdesc onto property names.
 */
package com.cyrolio.data.network.lapi.dto

import com.cyrolio.data.InstantSerializer2
import java.time.Instant
import kotlinx.serialization.SerialName

/**
 * stationCode and lastEpisodePublishedAt accept null; the timestamp is converted by
 * InstantSerializer2.
 */
@kotlinx.serialization.Serializable
data class ShowDTO(
    @SerialName("showid")
    val id: Int,
    @SerialName("title")
    val name: String,
    @SerialName("shortdesc")
    val description: String,
    @SerialName("image_url")
    val imageUrl: String,
    @SerialName("station_code")
    val stationCode: String?,
    @SerialName("last_episode_published_at")
    @kotlinx.serialization.Serializable(with = InstantSerializer2::class)
    val lastEpisodePublishedAt: Instant?
)

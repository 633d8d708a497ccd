/*
 * Holds one event's song title, artist and two image URLs, each nullable so an explicit JSON null
 * decodes.
 */
package com.cyrolio.data.network.lapi.dto

import kotlinx.serialization.Serializable

@Serializable
data class EventDTO(
    val eventSongTitle: String?,
    val eventSongArtist: String?,
    val eventImageUrl: String?,
    val eventImageUrlSmall: String?
)

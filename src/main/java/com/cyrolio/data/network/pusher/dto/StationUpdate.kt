/*
 * Holds a station's on-air and now-playing data, either of which may be null.
 */
package com.cyrolio.data.network.pusher.dto

import com.cyrolio.data.network.lapi.dto.StationDTO
import kotlinx.serialization.Serializable

@Serializable
data class StationUpdate(
    val stationOnAir: StationDTO.OnAir?,
    val stationNowPlaying: StationDTO.NowPlaying?
)

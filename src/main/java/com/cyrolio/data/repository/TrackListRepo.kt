/*
 * Loads track lists for a live station time window or for one episode and maps them to lists of
 * Station.NowPlaying. Both methods read the premium setting on each call and send it to the listen
 * API as 1 or 0. They map each item, and any thrown mapping exception becomes a MappingError
 * failure, so no partial list is returned.
 */
package com.cyrolio.data.repository

import com.cyrolio.data.UserManager
import com.cyrolio.data.network.lapi.ListenApi
import com.cyrolio.data.network.lapi.dto.mapToNowPlaying
import com.cyrolio.domain.RayoError
import com.cyrolio.domain.Result
import java.time.Instant
import app.model.Station

class TrackListRepo(private val listenApi: ListenApi, private val userManager: UserManager) {

    suspend fun getLiveTrackListForStation(stationCode: String, from: Instant, until: Instant): Result<List<Station.NowPlaying>> {
        val isPremium = userManager.isPremiumEnabled()
        // Both instants are sent in their ISO-8601 text form from Instant.toString.
        return when (val tracklist = listenApi.getLiveTracklist(stationCode, from.toString(), until.toString(),  if (isPremium) 1 else 0)) {
            is Result.Failure -> Result.failure(tracklist.error)
            is Result.Success -> runCatching {
                // One item that fails to map fails the whole list, while an empty response gives a
                // success with an empty list.
                tracklist.data.map { nowPlayingDTO ->
                    nowPlayingDTO.mapToNowPlaying()
                }
            }
                .getOrNull()
                ?.let { Result.success(it, tracklist.metadata) }
                ?: Result.failure(RayoError.NetworkError.MappingError("Failed to transform: ${tracklist.data}"))
        }
    }

    suspend fun getTrackListForEpisode(episodeId: Int): Result<List<Station.NowPlaying>> {
        val isPremium = userManager.isPremiumEnabled()
        return when (val tracklist = listenApi.getEpisodeTracklist(episodeId,  if (isPremium) 1 else 0)) {
            is Result.Failure -> Result.failure(tracklist.error)
            is Result.Success -> runCatching {
                tracklist.data.map { nowPlayingDTO ->
                    nowPlayingDTO.mapToNowPlaying()
                }
            }
                .getOrNull()
                ?.let { Result.success(it, tracklist.metadata) }
                ?: Result.failure(RayoError.NetworkError.MappingError("Failed to transform: ${tracklist.data}"))
        }
    }

}

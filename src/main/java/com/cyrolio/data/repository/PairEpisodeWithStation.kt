/*
 * Resolves a collection item to its station through the on-demand episode map, returning the
 * episode id paired with that station.
 */
package com.cyrolio.data.repository

import com.cyrolio.data.network.api.dto.RelationalCollectionItemDTO
import app.model.OnDemandEpisode
import app.model.Station
import app.podcast2.StationRepository

internal suspend fun pairEpisodeWithStation(
    episodeMap: Map<Int, OnDemandEpisode>,
    episode: RelationalCollectionItemDTO,
    stationRepository: StationRepository
): Pair<Int, Station>? {
    // A missing catch-up episode or map entry yields null.
    val onDemand = episodeMap[episode.catchUpEpisode?.id ?: return null] ?: return null
    val stationCode = onDemand.stationCode ?: return null
    // A missing station code or failed station lookup also yields null.
    val station = stationRepository.getStation(stationCode).getOrNull() ?: return null
    return episode.catchUpEpisode.id to station
}

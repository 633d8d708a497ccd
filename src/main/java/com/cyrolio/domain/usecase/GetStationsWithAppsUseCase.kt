/*
 * Builds a one-shot flow of stations whose ids are in remote collection COLLECTION_ID or the fixed
 * top list, treating a failure in either repository as an empty list. Listed top stations come
 * first in TOP_STATIONS order, followed by the others sorted by case-insensitive name.
 */
package com.cyrolio.domain.usecase

import app.model.Station
import app.model.getIds
import app.podcast2.CollectionRepository
import app.podcast2.StationRepository
import com.cyrolio.domain.model.StationId
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class GetStationsWithAppsUseCase(
    private val collectionRepo: CollectionRepository,
    private val stationRepo: StationRepository,
) {
    operator fun invoke(): Flow<List<Station>> = flow {
        // Top stations are always allowed, even when the collection does not list them.
        val collection = collectionRepo.getCollectionItems(COLLECTION_ID).getOrDefault(emptyList())
        val backendIds = collection.map { it.id }
        // The set gives hash-based membership checks in the filter below.
        val allowedIds = (backendIds + TOP_STATIONS.getIds()).toSet()

        val stations = stationRepo.getStations().getOrDefault(emptyList())
        val filtered = stations.filter { it.id in allowedIds }

        val topStations = filtered
            .filter { it.id in TOP_STATIONS.getIds() }
            .sortedWith(TopStationOrderComparator())
        // Subtracting a set drops every station equal to a top one, so none is emitted twice.
        val remaining = (filtered - topStations.toSet())
            .sortedWith(StationNameComparator())

        emit(topStations + remaining)
    }

    companion object {
        const val COLLECTION_ID = 43

        val TOP_STATIONS = listOf(
            StationId.ABSOLUTE_RADIO,
            StationId.KISS,
            StationId.CLYDE_1,
            StationId.MAGIC_RADIO,
            StationId.PLANET_ROCK,
            StationId.GREATEST_HITS_RADIO,
        )
    }
}

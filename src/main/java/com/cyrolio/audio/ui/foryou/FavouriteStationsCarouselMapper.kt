/*
 * Turns stored favourites into the favourite-station carousel by fetching each station entry in
 * parallel on the IO dispatcher, wrapping each result as a UI state, and applying filterBlocks.
 */
package com.cyrolio.audio.ui.foryou

import com.cyrolio.data.db.entity.PreferenceEntity
import com.cyrolio.design.util.wrapInUiState
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.withContext

internal class FavouriteStationsCarouselMapper(
    private val model: ForYouViewModel,
) : suspend (List<PreferenceEntity>) -> ForYouSection.FavouriteStationCarousel {
    override suspend fun invoke(favouriteStationItems: List<PreferenceEntity>): ForYouSection.FavouriteStationCarousel {
        val stationsDeferred = withContext(model.dispatchers.io) {
            favouriteStationItems
                .filter { it.type == "station" }
                .mapIndexed { index, item ->
                    async {
                        // A failed lookup becomes null through getOrNull, and wrapInUiState
                        // receives that null.
                        model.stationRepository.getStation(item.id).getOrNull()
                            ?.let { station -> model.toStationCarouselItemData(station, index) }
                            .wrapInUiState()
                    }
                }
                .awaitAll()
        }
        return ForYouSection.FavouriteStationCarousel(stationsDeferred).filterBlocks()
    }
}

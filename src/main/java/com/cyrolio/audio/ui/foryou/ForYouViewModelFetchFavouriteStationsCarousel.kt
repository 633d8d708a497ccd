/*
 * Builds the favourite-stations carousel as a flow. It emits a loading placeholder first, then an
 * empty carousel if the initial preferences load fails. After that it emits one carousel for each
 * distinct preferences value.
 */
package com.cyrolio.audio.ui.foryou

import com.cyrolio.data.util.ErrorLogger
import com.cyrolio.design.util.listOfLoading
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.mapLatest

internal fun ForYouViewModel.fetchFavouriteStationsCarousel(): Flow<ForYouSection.FavouriteStationCarousel> = flow {
    emit(ForYouSection.FavouriteStationCarousel(carouselItems = listOfLoading()))
    preferencesManager.getAllPreferences()
        .exceptionOrNull()
        ?.let { error ->
            emit(ForYouSection.FavouriteStationCarousel(carouselItems = emptyList()))
            ErrorLogger.logError("ForYouViewModel", null, error, false)
        }
    // The preferences stream is followed even after a failed load. mapLatest cancels an unfinished
    // transform when newer preferences arrive.
    emitAll(
        preferencesManager.preferences
            .distinctUntilChanged()
            .mapLatest(favouriteStationsCarouselTransform())
    )
}

/*
 * Loads the current show's episodes and publishes each one as UI data, giving every episode the
 * same station image.
 */
package com.cyrolio.audio.ui.show

import com.cyrolio.design.util.UiState

class FetchEpisodesLambda(private val model: ShowViewModel) {

    suspend fun invoke() {
        // If the repository call fails, the function returns early and episodesState keeps its
        // previous value.
        val episodes = model.episodeRepository
            .getEpisodesByShowId(model.showId.value)
            .getOrNull() ?: return

        val firstEpisode = episodes.firstOrNull()
        // The station image of the first episode is used for every episode
        val station = firstEpisode?.stationCode?.let {
            model.stationRepository.getStation(it).getOrNull()
        }?.imageUrl

        model.episodesState.value =
            UiState.Data(episodes.map {
                UiState.Data(model.getShowItemData(it, it.duration, station))
            })
    }
}

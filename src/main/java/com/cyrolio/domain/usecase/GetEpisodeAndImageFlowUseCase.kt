/*
 * Produces a flow that emits null at once, then looks up the on-demand episode and its station's
 * image URL and emits them together.
 */
package com.cyrolio.domain.usecase

import app.model.CollectionContent.CollectionEpisode
import app.podcast2.EpisodeRepository
import app.podcast2.StationRepository
import kotlinx.coroutines.flow.flow

class GetEpisodeAndImageFlowUseCase(
    private val episodeRepo: EpisodeRepository,
    private val stationRepo: StationRepository,
) {
    operator fun invoke(id: Int) =
        flow {
            emit(null)

            val episode =
                episodeRepo
                    .getOnDemandEpisodeById(id)
                    .getOrNull() ?: return@flow

            // The image is null when the episode has no station code or the station lookup fails;
            // the episode is still emitted.
            val image =
                episode.stationCode?.let {
                    stationRepo
                        .getStation(it)
                        .getOrNull()
                        ?.imageUrl
                }

            emit(CollectionEpisode(episode, image))
        }
}

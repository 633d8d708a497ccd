/*
 * Turns a For You grid row into a stream of grid sections. An empty row gives null; otherwise a
 * loading grid comes first, then a live grid built from one flow per item. Stations follow
 * now-playing data, episodes are resolved to another id first, and collections go through
 * fetchCollectionEpisode.
 */
package com.cyrolio.audio.ui.foryou

import com.cyrolio.design.util.LoadingState
import com.cyrolio.design.util.listOfLoading
import app.model.Collection3
import app.model.ContentRow
import app.model.Episode
import app.model.Station2
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart

internal fun ForYouViewModel.fetchCards(block: ContentRow.ForYouGrid, blockPosition: Int) = flow {
    when (val contentRow = block.episodes) {
        // List equality compares contents, so any empty episodes list matches here and the flow
        // ends after a single null.
        emptyList<Any>() -> emit(null)
        else -> {
            emit(ForYouSection.EpisodeGrid(listOfLoading(contentRow.size)))
            // combine emits only after every item flow has emitted at least once, so the station
            // and collection flows start with LoadingState.
            emitAll(
                combine(
                    contentRow.map { item ->
                        when (item) {
                            is Station2 -> {
                                nowPlayingManager.subscribe(
                                    ticker = ticker,
                                    stationId = item.id
                                ).map { liveStation ->
                                    liveStation.toStationCard(blockPosition = blockPosition)
                                }.onStart {
                                    emit(LoadingState)
                                }
                            }

                            is Episode -> {
                                // A failed lookup becomes null, and that episode is then dropped
                                // from the grid.
                                val lapiId =
                                    episodeRepository.getOnDemandLapiIdFromHelix(item.id).getOrNull()
                                if (lapiId != null) {
                                    getEpisodeFlowUseCase(lapiId).map { episode ->
                                        episode.toEpisodeCard(
                                            blockPosition,
                                            item
                                        )
                                    }
                                } else {
                                    flowOf(null)
                                }
                            }
                            is Collection3 -> fetchCollectionEpisode(item, blockPosition)
                            else -> flowOf(null)
                        }
                    },
                ) {
                    // Nulls from unknown item types or unresolved episodes are removed, but
                    // LoadingState slots stay. Four items with one unresolved episode give a
                    // four-slot placeholder, then a three-card grid.
                    ForYouSection.EpisodeGrid(it.filterNotNull())
                }
            )
        }
    }
}

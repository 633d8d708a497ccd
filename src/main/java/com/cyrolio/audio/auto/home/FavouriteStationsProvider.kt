/*
 * Builds the media nodes for the favourite stations section from the user's saved preferences. It
 * keeps only preferences of type "station", looks up each station concurrently on the IO
 * dispatcher, and maps each one to a node tagged with the section id. getStationNode handles the
 * mapping for one station, using a playable id and the shared list of stations that have splits.
 */
package com.cyrolio.audio.auto.home

import app.model.Station
import app.model.getIds
import app.podcast2.StationRepository
import app.podcast2.StationSplitRepository
import com.cyrolio.audio.auto.FavouriteStationsSection
import com.cyrolio.audio.auto.MediaItemMapper
import com.cyrolio.audio.auto.MediaNode
import com.cyrolio.audio.auto.SectionProvider
import com.cyrolio.data.PreferencesManager
import com.cyrolio.domain.CoroutineDispatchers
import com.cyrolio.domain.Result
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.withContext

class FavouriteStationsProvider(
    private val preferencesManager: PreferencesManager,
    private val stationRepo: StationRepository,
    private val localStationRepo: StationSplitRepository,
    private val dispatchers: CoroutineDispatchers
) : SectionProvider<FavouriteStationsSection> {

    override suspend fun shouldRefresh(): Boolean {
        // Unconditionally true, so this provider never reports that its items can be reused.
        return true
    }

    override suspend fun getItems(section: FavouriteStationsSection): List<MediaNode> = withContext(dispatchers.io) {
        // Get stations with splits once for reuse across all items
        val stationsWithSplitsIds = StationSplitRepository.splitStations.getIds()

        // Ids whose lookup fails are dropped, so this list can be shorter than the split id set.
        val stationsWithSplits = stationsWithSplitsIds.mapNotNull { id ->
            stationRepo.getStation(id, false).getOrNull()
        }

        // Get preferences from flow with fallback to direct fetch if empty
        val preferences =
            (preferencesManager.preferences.firstOrNull() ?: emptyList()).ifEmpty {
                // A missing flow value and an empty one both trigger the direct fetch; if that
                // fetch fails too, the section comes out empty instead of failing.
                preferencesManager.getAllPreferences().getOrNull() ?: emptyList()
            }

        // Keep only station preferences
        val favoriteStationPreferences = preferences.filter { preference ->
            preference.type == "station"
        }

        // Process all stations in parallel while maintaining order
        val stationNodes = favoriteStationPreferences.map { preference ->
            async {
                // awaitAll keeps preference order, and failed lookups or mapping exceptions become
                // null and are then filtered out, so three favourites with one missing station
                // yield two nodes in their original order.
                when (val result = stationRepo.getStation(preference.id)) {
                    is Result.Failure -> null
                    is Result.Success -> {
                        runCatching {
                            getStationNode(result.value, section, stationsWithSplits)
                        }.getOrNull()
                    }
                }
            }
        }.awaitAll().filterNotNull()

        stationNodes
    }

    private suspend fun getStationNode(
        station: Station,
        section: FavouriteStationsSection,
        stationsWithSplits: List<Station>
    ): MediaNode {
        // Falls back to the station's own id when no playable id is resolved.
        val playableId = localStationRepo.getPlayableStationId(station.id).getOrNull() ?: station.id
        val mediaItem = MediaItemMapper.stationToMediaItem(station, playableId, stationsWithSplits, true)
        return MediaItemMapper.toMediaItemNode(mediaItem, section.sectionId)
    }
}

/*
 * Builds the premium-upsell content from the station catalogue: image URL lists for two fixed
 * station selections, and a short list of premium stations to preview. Both public methods fetch
 * stations from stationRepo, keep those whose ids are in the companion-object lists, and order
 * them either by position in those lists or by station name. getPreviewStations also reads the
 * user's saved preferences to steer the preview towards brands the user already follows. A failed
 * station fetch yields empty lists rather than an error.
 */
package com.cyrolio.data.repository

import app.model.Station
import app.model.getIds
import app.podcast2.StationRepository
import com.cyrolio.data.PreferencesManager
import com.cyrolio.data.db.entity.PreferenceEntity
import com.cyrolio.domain.RayoError
import com.cyrolio.domain.Result
import com.cyrolio.domain.model.StationId
import kotlinx.coroutines.flow.firstOrNull
import upsell.PremiumUpsellImages
import kotlin.random.Random

class PremiumUpsellRepo(
    private val stationRepo: StationRepository,
    private val preferencesManager: PreferencesManager,
) {
    /**
     * Returns image URLs in companion-list order and skips stations without an image. Any failure,
     * from the fetch or from an exception while mapping, ends as two empty lists.
     */
    suspend fun getPremiumUpsellImages(): PremiumUpsellImages {
        val result = when (val stationsResult = stationRepo.getStations()) {
            is Result.Success -> {
                // An exception while filtering or building becomes a MappingError failure whose
                // message embeds the raw stations. On success the fetch's headers are carried
                // along.
                runCatching {
                    val stations = stationsResult.value
                    val overlappingImageUrls = stations.filter {
                        it.id in OVERLAPPING_PREMIUM_STATIONS.getIds()
                    }.sortedWith(OverlappingStationsComparator()).mapNotNull {
                        it.imageUrl
                    }

                    val gridImageUrls = stations.filter {
                        it.id in GRID_PREMIUM_STATIONS.getIds()
                    }.sortedWith(GridStationsComparator()).mapNotNull {
                        it.imageUrl
                    }

                    PremiumUpsellImages(
                        overlappingImageUrls,
                        gridImageUrls,
                    )
                }.fold(
                    onSuccess = { Result.success(it, stationsResult.headers) },
                    onFailure = {
                        Result.failure(
                            RayoError.NetworkError.MappingError("Failed to transform: ${stationsResult.value}"),
                        )
                    },
                )
            }

            is Result.Failure -> Result.failure(stationsResult.exception)
        }

        return when (result) {
            is Result.Success -> result.value
            is Result.Failure -> PremiumUpsellImages(emptyList(), emptyList())
        }
    }

    /**
     * The random source only drives the shuffle of owned-brand stations, so a seeded Random gives
     * a repeatable pick.
     */
    suspend fun getPreviewStations(random: Random = Random.Default): List<Station> {
        // Uses the first value of the preferences flow. When that is null or empty, the stored
        // preferences are read instead, and a failed read counts as no favourites.
        val favouriteStationIds =
            preferencesManager.preferences.firstOrNull().orEmpty().ifEmpty {
                preferencesManager.getAllPreferences().getOrNull().orEmpty()
            }.filter {
                it.type == "station"
            }.map {
                it.id
            }.toSet()

        val allStations = stationRepo.getStations(true).getOrDefault(emptyList())
        // Only favourites explicitly marked not premium-only count as owned. A null isPremiumOnly
        // fails both this check and the premium check below, because each compares against a
        // Boolean literal.
        val ownedStations = allStations.filter {
            it.id in favouriteStationIds && it.isPremiumOnly == false
        }
        val ownedBrands = ownedStations.mapNotNull {
            it.brandCode
        }.toSet()
        val previewStations = allStations.filter {
            it.id in PREVIEW_PREMIUM_STATIONS.getIds()
        }.sortedWith(PreviewStationsComparator())
        // Candidates are premium-only stations of an owned brand that the user has not already
        // favourited. Sorting by name before shuffling fixes the input order, so the same seed
        // always gives the same result.
        val previewStationsFromOwnedBrands = allStations.filter {
            it.brandCode in ownedBrands && it.id !in favouriteStationIds && it.isPremiumOnly == true
        }.sortedWith(BySortOrderComparator()).shuffled(random).toSet()
        // Premium stations of the favourite brands come first, topped up with the fixed preview list.
        val stations = (previewStationsFromOwnedBrands + previewStations).take(previewStations.size)
            .sortedWith(ByDisplayOrderComparator())

        return stations
    }

    /**
     * Orders by position in OVERLAPPING_PREMIUM_STATIONS. An id not in the list gets index -1 and
     * sorts before every listed one.
     */
    internal class OverlappingStationsComparator : Comparator<Station> {
        override fun compare(o1: Station?, o2: Station?): Int {
            val idx1 = OVERLAPPING_PREMIUM_STATIONS.getIds().indexOf(o1?.id)
            val idx2 = OVERLAPPING_PREMIUM_STATIONS.getIds().indexOf(o2?.id)
            return idx1.compareTo(idx2)
        }
    }

    /**
     * Same index ordering, against GRID_PREMIUM_STATIONS.
     */
    internal class GridStationsComparator : Comparator<Station> {
        override fun compare(o1: Station?, o2: Station?): Int {
            val idx1 = GRID_PREMIUM_STATIONS.getIds().indexOf(o1?.id)
            val idx2 = GRID_PREMIUM_STATIONS.getIds().indexOf(o2?.id)
            return idx1.compareTo(idx2)
        }
    }

    /**
     * Same index ordering, against PREVIEW_PREMIUM_STATIONS.
     */
    internal class PreviewStationsComparator : Comparator<Station> {
        override fun compare(o1: Station?, o2: Station?): Int {
            val idx1 = PREVIEW_PREMIUM_STATIONS.getIds().indexOf(o1?.id)
            val idx2 = PREVIEW_PREMIUM_STATIONS.getIds().indexOf(o2?.id)
            return idx1.compareTo(idx2)
        }
    }

    /**
     * Orders by station name, with a null name first.
     */
    internal class BySortOrderComparator : Comparator<Station> {
        override fun compare(o1: Station?, o2: Station?): Int {
            return compareValues(o1?.name, o2?.name)
        }
    }

    /**
     * Also orders by station name, with a null name first.
     */
    internal class ByDisplayOrderComparator : Comparator<Station> {
        override fun compare(o1: Station?, o2: Station?): Int {
            return compareValues(o1?.name, o2?.name)
        }
    }

    companion object {
        /**
         * The order here is the order of the overlapping image URLs.
         */
        private val OVERLAPPING_PREMIUM_STATIONS = listOf(
            StationId.ABSOLUTE_RADIO,
            StationId.KISS,
            StationId.HITS_RADIO,
            StationId.MAGIC_RADIO,
            StationId.PLANET_ROCK,
            StationId.GREATEST_HITS_RADIO,
        )

        private val GRID_PREMIUM_STATIONS = listOf(
            StationId.ABSOLUTE_RADIO_COUNTRY,
            StationId.GREATEST_HITS_RADIO,
            StationId.KISS,
            StationId.KERRANG_RADIO,
            StationId.HITS_RADIO,
            StationId.ABSOLUTE_RADIO,
            StationId.PLANET_ROCK,
            StationId.JAZZ_FM,
            StationId.MAGIC_RADIO,
            StationId.CLYDE_1,
            StationId.COOL_FM,
        )

        /**
         * The order here sets the fill order of the preview stations.
         */
        private val PREVIEW_PREMIUM_STATIONS = listOf(
            StationId.ABSOLUTE_RADIO_50S,
            StationId.CHILLED_ROCK,
            StationId.GREATEST_HITS_OF_THE_80S,
            StationId.JAZZ_FM_PRESENTS_SOUL,
            StationId.KISS_AFROBEATS,
            StationId.MAGIC_POWER_BALLADS,
        )
    }
}

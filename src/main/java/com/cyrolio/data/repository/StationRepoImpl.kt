/*
 * Implements StationRepository on top of two network clients and maps their responses into domain
 * Station, Playable and NowPlayingInfo objects. The region is read once, and its code or id goes
 * into every request. The user's premium flag is read again on each call. Single-station lookups
 * keep only the first returned item, and a missing item becomes a NotFoundError. Tag lookups walk
 * every page reported by the server.
 */
package com.cyrolio.data.repository

import com.cyrolio.data.UserManager
import com.cyrolio.data.network.api.Api
import com.cyrolio.data.network.lapi.ListenApi
import com.cyrolio.data.network.lapi.dto.mapToStation
import com.cyrolio.domain.RayoError
import com.cyrolio.domain.Result
import com.cyrolio.domain.player.Playable
import com.cyrolio.domain.successOrFailure
import app.model.Station
import app.model.getIds
import nowplaying.NowPlayingInfo
import app.podcast2.StationRepository
import app.podcast2.StationSplitRepository

class StationRepoImpl(
    private val api: Api,
    private val listenApi: ListenApi,
    regionRepo: RegionProvider,
    private val userManager: UserManager,
    private val localStationRepo: StationSplitRepository,
) : StationRepository {
    /**
     * Read once at construction, so a region change after this repository is built does not reach
     * later requests.
     */
    private val region = regionRepo.getCurrentRegion()

    override suspend fun getStation(stationId: Int, overrideWithSplit: Boolean): Result<Station> {
        val premiumEnabled = userManager.isPremiumEnabled()
        var id = stationId
        // Only ids listed in splitStations are swapped for the locally selected split id. With no
        // selection, the requested id is kept.
        if (overrideWithSplit && id in StationSplitRepository.splitStations.getIds()) {
            id = localStationRepo.getSelectedSplit(id)?.selectedStationSplitId ?: id
        }
        // mapChecked turns an empty list into a MappingError failure, because firstOrNull returns
        // null for it.
        val resultStation = listenApi.getStations(
            regionCode = region.code,
            stationId = id,
            premium = if(premiumEnabled) 1 else 0,
        ).mapChecked { it.firstOrNull() }
        // getOrNull drops the cause, so a request failure, an empty list and a mapping error all
        // end here as NotFoundError.
        return resultStation.getOrNull()
            .successOrFailure(RayoError.NetworkError.NotFoundError("Station not found"))
            .mapChecked {
                // Mapping uses the user's premium flag, not the requested station id.
                it.mapToStation(premiumEnabled)
            }
    }

    /**
     * The same lookup path keyed by station code, with no split override.
     */
    override suspend fun getStation(stationCode: String): Result<Station> {
        val premiumEnabled = userManager.isPremiumEnabled()
        val resultStation = listenApi.getStations(
            regionCode = region.code,
            stationCode = stationCode,
            premium = if(premiumEnabled) 1 else 0,
        ).mapChecked { it.firstOrNull() }
        return resultStation.getOrNull()
            .successOrFailure(RayoError.NetworkError.NotFoundError("Station not found"))
            .mapChecked {
                it.mapToStation(premiumEnabled)
            }
    }

    override suspend fun getNowPlayingEvent(
        stationId: Int,
        eventId: String
    ): NowPlayingInfo {
        // A failed event request is not reported. It yields a NowPlayingInfo holding only
        // stationId, with every other field null.
        val eventData = listenApi.getEventData(
            eventId = eventId
        ).getOrNull()
        return NowPlayingInfo(
            stationId = stationId,
            title = eventData?.eventSongTitle,
            artist = eventData?.eventSongArtist,
            imageUrl = eventData?.eventImageUrl,
            imageUrlSmall = eventData?.eventImageUrlSmall
        )
    }

    override suspend fun getPlayableStation(station: Station): Result<Playable.Station> {
        // A station that already carries a stream is returned without any network call.
        station.toPlayableStation()?.let {
            return Result.success(it)
        }
        // Otherwise the station is fetched again by id. A failed fetch, or a refetched station
        // that still has no stream, gives UnknownError.
        return getStation(station.id)
            .getOrNull()
            ?.toPlayableStation()
            .successOrFailure(RayoError.NetworkError.UnknownError("Could not find playable stream"))
    }

    override suspend fun getStations(includePremium: Boolean): Result<List<Station>> {
        val premiumEnabled = userManager.isPremiumEnabled()
        return listenApi.getStations(
            regionCode = region.code,
            premium = if(includePremium || premiumEnabled) 1 else 0,
        )
            .mapChecked { dtos ->
                dtos.map {
                    it.mapToStation(premiumEnabled)
                }
            }
    }

    override suspend fun getStationsIdsForTagId(
        tagId: Set<Int>,
        includeChildren: Boolean,
        includePremium: Boolean
    ): Result<List<Int>> {
        val filter =
            if (includeChildren) "\$null" else null
        val pageSize = 100
        val premiumEnabled = userManager.isPremiumEnabled()
        val stationIds = mutableSetOf<Int>()
        var totalPages = 1
        var currentPage = 1
        // totalPages starts at 1, so page 1 is always requested. If meta then reports 3, pages 2
        // and 3 follow. A failed page is skipped and leaves totalPages unchanged.
        do {
            val resultStationIds =
                api.getStationsByTagId(
                    region = region.id,
                    page = currentPage,
                    limit = pageSize,
                    tagId = "\$in:${tagId.joinToString(separator = ",")}",
                    childTagId = filter,
                    hasPremiumAds = if(includePremium || premiumEnabled) 1 else 0,
                )
            if (resultStationIds is Result.Success) {
                // Any error while reading meta or data is swallowed, so the method always returns
                // success, possibly with an empty list.
                runCatching {
                    totalPages = resultStationIds.value.meta.totalPages
                    // The set drops ids repeated across pages.
                    stationIds.addAll(resultStationIds.value.data.map { it.id })
                }
            }
            currentPage++
        } while (currentPage <= totalPages)
        return Result.success(stationIds.toList())
    }

    /**
     * Transforms a successful value; a thrown exception or a null result becomes a mapping error.
     */
    private inline fun <T, R : Any> Result<T>.mapChecked(transform: (T) -> R?): Result<R> =
        when (this) {
            is Result.Failure -> Result.failure(error)
            is Result.Success -> runCatching { transform(value) }.getOrNull()
                ?.let { Result.success(it, headers) }
                ?: Result.failure(RayoError.NetworkError.MappingError("Failed to transform: $value"))
        }

    /**
     * Streams are tried in order: premium HLS, premium ADTS, non-premium HLS, then non-premium
     * ADTS. Subtitle is always empty.
     */
    private companion object {
        /**
         * Builds a playable station from the first available stream, or null when there is none.
         */
        fun Station.toPlayableStation(): Playable.Station? =
            (this.premiumHlsStream
                ?: this.premiumAdtsStream
                ?: this.nonPremiumHlsStream
                ?: this.nonPremiumAdtsStream)?.let { station ->
                Playable.Station(
                    id = this.id,
                    title = this.name,
                    subtitle = "",
                    url = station.streamUrl,
                    image = this.imageUrl,
                    isPremium = this.isPremium,
                    brandCode = this.brandCode,
                    stationCode = this.stationCode,
                    isHlsStream = station.isTypeHls,
                )
            }
    }
}

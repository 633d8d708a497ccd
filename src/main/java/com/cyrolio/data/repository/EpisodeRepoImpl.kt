/*
 * Implements EpisodeRepository by fetching episodes and on-air slots from ListenApi and Api on the
 * IO dispatcher. It maps the returned DTOs into OnDemandEpisode, ScheduleSlot, Int ids and
 * Playable.OnDemand values. Each network method follows one pattern: call the API with the region
 * code and the user's premium flag, and pass a Failure straight through. Mapping then runs inside
 * runCatching, so any exception while building the result becomes a MappingError. Episode mapping
 * also makes follow-up calls: getBrandCode queries the station list, and showRepo supplies the
 * show name.
 */
package com.cyrolio.data.repository

import com.cyrolio.data.UserManager
import com.cyrolio.data.network.api.Api
import com.cyrolio.data.network.api.dto.RegionDTO
import com.cyrolio.data.network.lapi.ListenApi
import com.cyrolio.data.network.lapi.dto.EpisodeDTO
import com.cyrolio.data.network.lapi.dto.mapToStation
import com.cyrolio.domain.CoroutineDispatchers
import com.cyrolio.domain.RayoError
import com.cyrolio.domain.Result
import com.cyrolio.domain.player.Playable
import com.cyrolio.domain.successOrFailure
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext
import app.model.OnDemandEpisode
import app.model.ScheduleSlot
import app.podcast2.EpisodeRepository
import app.podcast2.LapiShowRepository

class EpisodeRepoImpl(
    private val api: Api,
    private val listenApi: ListenApi,
    private val dispatchers: CoroutineDispatchers,
    regionRepo: RegionProvider,
    private val userManager: UserManager,
    private val showRepo: LapiShowRepository
) : EpisodeRepository {

    init {
        // Looked up but not used; the Helix region id below is fixed.
        regionRepo.currentRegion
    }

    /**
     * Region id sent only to the Helix call in getOnDemandLapiIdFromHelix; the ListenApi calls use
     * region.code instead.
     */
    private val regionId: Int = 1
    /**
     * Read once when the repository is built, so every later request uses this region's code even
     * if the provider's current region changes afterwards.
     */
    private val region: RegionDTO = regionRepo.currentRegion
    /**
     * Finds the brand code by asking ListenApi for stations that match the episode's station code,
     * in the captured region, with the premium flag sent as 1 or 0. It yields null when the call
     * gives no data, no stations, or a first station without a brand code.
     */
    private suspend fun getBrandCode(dto: EpisodeDTO) =

        listenApi.getStations(
            region.code,
            stationCode = dto.metadata.stationCode,
            premium = if (userManager.isPremiumEnabled()) 1 else 0
        ).getOrNull()?.firstOrNull()?.brandCode

    override suspend fun getEpisodesByShowId(showId: Int): Result<List<OnDemandEpisode>> {
        return withContext(dispatchers.io) {
            // Read once so the request flags and each episode's isPremium agree; for a non-premium
            // user, premium=0 and includePremium=0 are sent and every mapped episode gets
            // isPremium false.
            val premium = userManager.isPremiumEnabled()
            val response = listenApi.getEpisodesForShow(
                region.code,
                broadcasterCode = "listenagain",
                showId = showId,
                premium = if (premium) 1 else 0,
                includePremium = if (premium) 1 else 0
            )
            // A transport failure returns immediately from withContext; a success goes through
            // successOrFailure, whose outcome the next when checks.
            val result = when (response) {
                is Result.Failure -> return@withContext Result.failure(response.exception)
                is Result.Success -> response.data.successOrFailure()
            }

            when (result) {
                is Result.Failure -> Result.failure(result.exception)
                is Result.Success -> runCatching {
                    val episodes = result.data
                    // The brand code comes from the first episode only and is applied to every
                    // episode; an empty list gives null without a station lookup. Each async is
                    // awaited before the next line starts, so the brand and show-name lookups run
                    // one after another.
                    val brandCode =
                        async { episodes.firstOrNull()?.let { getBrandCode(it) } }.await()
                    val showName =
                        async { showRepo.getLapiShow(showId = showId).getOrNull()?.name }.await()
                    episodes.map {
                        OnDemandEpisode(
                            id = it.metadata.id,
                            showId = it.metadata.showId,
                            name = it.name,
                            showName = showName,
                            duration = it.length,
                            airedDate = it.metadata.startedAt,
                            expiryDate = it.metadata.expiresAt,
                            description = it.metadata.description,
                            image = it.metadata.imageUrl,
                            stationCode = it.metadata.stationCode,
                            brandCode = brandCode,
                            createdAt = it.publishedAt,
                            streamUrl = it.metadata.streamUrl,
                            isPremium = premium && it.isPremiumOnly,
                        )
                    }
                }.getOrNull()?.let {
                    // Headers from the episode response are kept on the success; an exception
                    // thrown anywhere in the mapping block leaves null, which becomes a
                    // MappingError quoting the raw data.
                    Result.success(it, result.headers)
                } ?: Result.failure(
                    RayoError.NetworkError.MappingError("Failed to transform: ${result.data}")
                )
            }

        }
    }

    override suspend fun getOnAirEpisode(stationId: Int): Result<ScheduleSlot> {
        return withContext(dispatchers.io) {
            val premium = userManager.isPremiumEnabled()
            val response = listenApi.getStations(
                region.code,
                stationId = stationId,
                premium = if (premium) 1 else 0
            )

            when (response) {
                is Result.Failure -> Result.failure(response.exception)
                is Result.Success -> runCatching {
                    // Only the first station in the response is used, mapped with the premium flag
                    // so its on-air data matches the user's tier.
                    val station =
                        response.data.firstOrNull()?.mapToStation(premium)
                    // A missing station or a null onAir returns NotFoundError straight out of
                    // withContext. Because runCatching is inline, the labelled return goes past it
                    // instead of ending as a MappingError.
                    val ep = station?.onAir ?: return@withContext Result.failure(
                        RayoError.NetworkError.NotFoundError("OnAirEpisode is null")
                    )
                    // The slot id is the requested stationId, and the image falls back to the
                    // station's image when the episode has none.
                    ScheduleSlot(
                        id = stationId,
                        showId = ep.showId,
                        name = ep.episodeTitle,
                        startTime = ep.episodeStart,
                        stopTime = ep.episodeEnd,
                        description = ep.episodeDescription,
                        image = ep.episodeImageUrlOrNull ?: station.imageUrl
                    )
                }.getOrNull()?.let {
                    Result.success(it, response.headers)
                } ?: Result.failure(
                    RayoError.NetworkError.MappingError("Failed to transform: ${response.data}")
                )
            }
        }
    }

    override suspend fun getOnDemandEpisodeById(episodeId: Int): Result<OnDemandEpisode> =
        withContext(dispatchers.io) {
            val premium = userManager.isPremiumEnabled()
            // Episode ids are sent with a listenagain prefix, so episode 42 is requested as
            // listenagain:42; only the first returned item is used.
            val response = listenApi.getEpisode(
                region.code,
                episodeId = "listenagain:$episodeId",
                premium = if (premium) 1 else 0,
                includePremium = if (premium) 1 else 0
            )
            // When no episode comes back, the NotFoundError given here is the failure that the
            // next when passes on.
            val result = when (response) {
                is Result.Failure -> return@withContext Result.failure(response.exception)
                is Result.Success -> response.data.firstOrNull().successOrFailure(
                    RayoError.NetworkError.NotFoundError("This episode was not found")
                )
            }

            when (result) {
                is Result.Failure -> Result.failure(result.exception)
                is Result.Success -> runCatching {
                    val episode = result.data
                    // The show name and brand code are looked up separately; either becomes null
                    // if its lookup fails, and the episode is still returned.
                    val showName =
                        async { showRepo.getLapiShow(episode.metadata.showId).getOrNull()?.name }.await()
                    val brandCode =
                        async { getBrandCode(episode) }.await()
                    OnDemandEpisode(
                        id = episode.metadata.id,
                        showId = episode.metadata.showId,
                        name = episode.name,
                        showName = showName,
                        duration = episode.length,
                        airedDate = episode.metadata.startedAt,
                        expiryDate = episode.metadata.expiresAt,
                        description = episode.metadata.description,
                        image = episode.metadata.imageUrl,
                        stationCode = episode.metadata.stationCode,
                        brandCode = brandCode,
                        createdAt = episode.publishedAt,
                        streamUrl = episode.metadata.streamUrl,
                        isPremium = premium && episode.isPremiumOnly,
                    )
                }.getOrNull()?.let {
                    Result.success(it, result.headers)
                } ?: Result.failure(
                    RayoError.NetworkError.MappingError("Failed to transform: ${result.data}")
                )
            }
        }

    /**
     * Translates a Helix episode id into its ListenApi id by reading referenceShowEpisodeId from
     * the Helix episode fetched with the fixed regionId.
     */
    override suspend fun getOnDemandLapiIdFromHelix(episodeId: Int): Result<Int> =
        withContext(dispatchers.io) {

       val episode = api.getEpisode(
                regionId,
                episodeId
            )

        when (episode) {
            is Result.Failure -> Result.failure(episode.exception)
            is Result.Success -> runCatching {
                episode.data.referenceShowEpisodeId
            }.getOrNull()?.let {
                Result.success(it, episode.headers)
            } ?: Result.failure(
                RayoError.NetworkError.MappingError("Failed to transform: ${episode.data}")
            )
        }
    }

    /**
     * Makes no network call; it only converts the given episode.
     */
    override suspend fun getPlayableEpisode(episode: OnDemandEpisode) =
        episode.mapToPlayableOnDemand()

    /**
     * A null description or stream URL becomes an empty string, the aired date becomes the
     * playback start, and the remaining fields are copied by name.
     */
    fun OnDemandEpisode.mapToPlayableOnDemand(): Playable.OnDemand {
        return Playable.OnDemand(
            id = id,
            title = name,
            subtitle = description.orEmpty(),
            url = streamUrl.orEmpty(),
            image = image,
            duration = duration,
            isPremium = isPremium,
            brandCode = brandCode,
            stationCode = stationCode,
            showId = showId,
            showName = showName,
            start = airedDate
        )
    }

}

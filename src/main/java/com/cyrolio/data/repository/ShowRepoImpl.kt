/*
 * Fetches one show by numeric id and maps the response into the Show model, returning a Result
 * rather than throwing. The listen-again full-show endpoint is tried first, and the plain show
 * endpoint is called only when that path yields a Failure. Both calls run on the IO dispatcher and
 * pass the user's premium status from UserManager as two 1-or-0 flags. Exceptions raised while
 * building a Show are caught and reported as a MappingError carrying the raw response data.
 */
package com.cyrolio.data.repository

import com.cyrolio.data.UserManager
import com.cyrolio.data.network.lapi.ListenApi
import com.cyrolio.domain.CoroutineDispatchers
import com.cyrolio.domain.RayoError
import com.cyrolio.domain.Result
import com.cyrolio.domain.successOrFailure
import kotlinx.coroutines.withContext
import app.model.Show
import app.podcast2.LapiShowRepository

class ShowRepoImpl(
    private val listenApi: ListenApi,
    private val dispatchers: CoroutineDispatchers,
    private val userManager: UserManager,
    regionRepo: RegionProvider
) : LapiShowRepository {

    // The current region is looked up, but requests always use the GB region.
    private val regionCode: String = regionRepo.getCurrentRegion().let { "GB" }

    override suspend fun getLapiShow(showId: Int): Result<Show> {
        return withContext(dispatchers.io) {
            val isPremiumUser = userManager.isPremiumEnabled()
            // The id is prefixed, so showId 42 is requested as "listenagain_show:42"; a premium
            // user sends 1 for both flags, any other user sends 0.
            val fullShowResult = listenApi.getFullShow(regionCode, "listenagain_show:$showId", if (isPremiumUser) 1 else 0, if (isPremiumUser) 1 else 0)
            val mappedFullShow: Result<Show> = when (fullShowResult) {
                is Result.Failure -> Result.failure(fullShowResult.error)
                is Result.Success -> {
                    val maybeShow = runCatching {
                        // Only the first item of the returned list is used; an empty list gives
                        // null and so ends in a MappingError.
                        val showDto = fullShowResult.data.firstOrNull()
                        showDto?.let {
                            val showMetadata = it.metadata
                            // The show is marked premium only when the user is premium and the
                            // show is also premium-only.
                            Show(
                                id = showMetadata.id,
                                lapiId = showMetadata.id,
                                name = it.name,
                                description = showMetadata.description,
                                image = showMetadata.imageUrl,
                                stationCode = showMetadata.stationCode,
                                isPremium = isPremiumUser && it.isPremiumOnly,
                                lastEpisodePublishedAt = it.lastEpisodePublishedAt
                            )
                        }
                    }.getOrNull()
                    maybeShow?.let {
                        Result.success(it, fullShowResult.headers)
                    } ?: Result.failure(RayoError.NetworkError.MappingError("Failed to transform: ${fullShowResult.data}"))
                }
            }
            // The mapped result is reduced with getOrNull and rebuilt by successOrFailure, which
            // is handed a NotFoundError to use.
            val lapiShowResult = mappedFullShow.getOrNull()
                .successOrFailure(RayoError.NetworkError.NotFoundError("This show was not found"))
            // Any non-failure result returns at once, so the fallback call below is skipped.
            if (lapiShowResult !is Result.Failure) {
                return@withContext lapiShowResult
            }
            // Fall back to the plain show endpoint when the listen-again lookup fails.
            when (val showResult = listenApi.getShow(showId, if (isPremiumUser) 1 else 0, if (isPremiumUser) 1 else 0)) {
                is Result.Failure -> Result.failure(showResult.error)
                is Result.Success -> {
                    // In the fallback mapping isPremium is always false, whatever the user's
                    // status, and the headers come from this second response.
                    val maybeShow = runCatching {
                        val showDTO = showResult.data
                        Show(
                            id = showDTO.id,
                            lapiId = showDTO.id,
                            name = showDTO.name,
                            description = showDTO.description,
                            image = showDTO.imageUrl,
                            stationCode = showDTO.stationCode,
                            isPremium = false,
                            lastEpisodePublishedAt = showDTO.lastEpisodePublishedAt
                        )
                    }.getOrNull()
                    maybeShow?.let {
                        Result.success(it, showResult.headers)
                    } ?: Result.failure(RayoError.NetworkError.MappingError("Failed to transform: ${showResult.data}"))
                }
            }
        }
    }
}

/*
 * Adapts the listen API's podcast responses into the app's show, episode and playable models.
 * Every public method makes one or two API calls with the fixed regionCode and turns premium flags
 * into 1 or 0 parameters. Each Failure passes straight through. Each Success is mapped inside
 * runCatching, so a thrown exception or a null result becomes a MappingError that carries the raw
 * data, while the response headers are kept on success. getPlayableEpisode builds on
 * getPodcastShow and is the only method that never returns a failure.
 */
package com.cyrolio.data.repository

import com.cyrolio.data.network.lapi.ListenApi
import com.cyrolio.data.network.lapi.dto.PodcastEpisodeResponseDTO
import com.cyrolio.data.network.lapi.dto.PodcastShowResponseDTO
import com.cyrolio.domain.RayoError
import com.cyrolio.domain.Result
import com.cyrolio.domain.player.Playable
import app.model.PodcastEpisode
import app.model.PodcastShow
import app.podcast2.PodcastRepository

/**
 * Implements PodcastRepository. Its only state is the region string, fixed once at construction.
 */
class PodcastRepoImpl(
    private val listenApi: ListenApi,
    regionRepo: RegionProvider
) : PodcastRepository {
    /**
     * Set once in init and passed as the first argument of every listenApi request.
     */
    private val regionCode: String

    init {
        regionRepo.getCurrentRegion()
        // Requests always go out for GB, whatever region is current.
        regionCode = "GB"
    }

    /**
     * With limited = false the limited parameter is passed as null rather than 0. With
     * isPremiumEnabled = true, both premium parameters are sent as 1.
     */
    override suspend fun getPodcastShows(isPremiumEnabled: Boolean,
                                         limited: Boolean, offset: Int?, limit: Int?
    ): Result<List<PodcastShow>> {
        val result = listenApi.getPodcastShows(
            regionCode,
            if (isPremiumEnabled) 1 else 0,
            if (isPremiumEnabled) 1 else 0,
            if (limited) 1 else null,
            offset, limit
        )
        // If any single DTO fails to map, the whole list is discarded and a MappingError is
        // returned; a partial list is never returned.
        return when (result) {
            is Result.Failure -> Result.failure(result.exception)
            is Result.Success -> runCatching { result.data.map { it.toPodcastShow(isPremiumEnabled) } }.getOrNull()
                ?.let { Result.success(it, result.headers) }
                ?: Result.failure(
                    RayoError.NetworkError.MappingError("Failed to transform: ${result.data}")
                )
        }
    }

    /**
     * The API call takes limit before day, which is the reverse of this method's parameter order.
     */
    override suspend fun getPodcastEpisodes(podcastShowId: Int, day: Int, limit: Int, isPremium: Boolean): Result<List<PodcastEpisode>> {
        val result = listenApi.getPodcastEpisodes(regionCode, podcastShowId, limit, day, if (isPremium) 1 else 0, if (isPremium) 1 else 0)
        return when (result) {
            is Result.Failure -> Result.failure(result.exception)
            is Result.Success -> runCatching { result.data.map { it.toPodcastEpisode() } }.getOrNull()
                ?.let { Result.success(it, result.headers) }
                ?: Result.failure(
                    RayoError.NetworkError.MappingError("Failed to transform: ${result.data}")
                )
        }
    }

    override suspend fun getPodcastEpisode(
        podcastEpisodeId: Int,
        premium: Boolean
    ): Result<PodcastEpisode> {
        // The first lookup uses the prefixed form, so id 42 is sent as "podcast_episode:42" with
        // no show id.
        val result = listenApi.getPodcastEpisode(
            regionCode,
            episodeId = "podcast_episode:$podcastEpisodeId",
            podcastShowId = null,
            isPremiumTagged = if (premium) 1 else 0,
            isPremiumEnabled = if (premium) 1 else 0,
        )
        // When the prefixed id finds nothing, the numeric id is tried instead
        val episodes: Result<List<PodcastEpisodeResponseDTO>> = when (result) {
            is Result.Failure -> Result.failure(result.exception)
            is Result.Success -> runCatching {
                // The fallback puts the numeric episode id into the podcastShowId slot. A failed
                // fallback is reduced to an empty list, and the headers kept are those of the
                // first response.
                result.data.ifEmpty {
                    // This suspend call runs inside runCatching, so an exception it throws is
                    // reported as a MappingError rather than a network failure.
                    listenApi.getPodcastEpisode(
                        regionCode,
                        episodeId = null,
                        podcastShowId = podcastEpisodeId,
                        isPremiumTagged = if (premium) 1 else 0,
                        isPremiumEnabled = if (premium) 1 else 0,
                    ).getOrDefault(emptyList())
                }
            }.getOrNull()
                ?.let { Result.success(it, result.headers) }
                ?: Result.failure(
                    RayoError.NetworkError.MappingError("Failed to transform: ${result.data}")
                )
        }
        // An episode missing from both lookups gives an empty list, so firstOrNull returns null
        // and the caller gets a MappingError instead of a not-found result.
        return when (episodes) {
            is Result.Failure -> Result.failure(episodes.exception)
            is Result.Success -> runCatching {
                // Builds the same fields as toPodcastEpisode, taking isPremium from the wrapper's
                // isPremiumOnly.
                episodes.data.firstOrNull()?.let { dto ->
                    PodcastEpisode(
                        id = dto.podcastEpisode.id,
                        podcastShowId = dto.podcastEpisode.podcastShowId,
                        title = dto.podcastEpisode.title,
                        description = dto.podcastEpisode.description,
                        imageUrl = dto.podcastEpisode.imageUrl,
                        publishDate = dto.podcastEpisode.publishDate,
                        duration = dto.podcastEpisode.duration,
                        streamUrl = dto.podcastEpisode.extMediaUrl,
                        isPremium = dto.isPremiumOnly
                    )
                }
            }.getOrNull()
                ?.let { Result.success(it, episodes.headers) }
                ?: Result.failure(
                    RayoError.NetworkError.MappingError("Failed to transform: ${episodes.data}")
                )
        }
    }

    override suspend fun getPodcastShow(
        podcastShowId: Int,
        isPremium: Boolean
    ): Result<PodcastShow> {
        // The show id is prefixed, so 7 is sent as "podcast:7".
        val shows = listenApi.getPodcastShow(
            regionCode,
            showId = "podcast:$podcastShowId" ,
            isPremiumTagged = if (isPremium) 1 else 0,
            isPremiumEnabled = if (isPremium) 1 else 0
        )
        return when (shows) {
            is Result.Failure -> Result.failure(shows.exception)
            is Result.Success -> runCatching {
                // Only the first returned show is used, and an empty list becomes a MappingError.
                shows.data.firstOrNull()?.toPodcastShow(isPremium = isPremium)
            }.getOrNull()
                ?.let { Result.success(it, shows.headers) }
                ?: Result.failure(
                    RayoError.NetworkError.MappingError("Failed to transform: ${shows.data}")
                )
        }
    }

    /**
     * Makes an extra network request for each episode to look up the show title.
     */
    override suspend fun getPlayableEpisode(episode: PodcastEpisode): Playable.PodcastEpisode {
        // If the show lookup fails, show is null. The subtitle then falls back to the episode
        // description, and showName stays null.
        val show = getPodcastShow(episode.podcastShowId, episode.isPremium).getOrNull()?.run {
            title
        }

        return Playable.PodcastEpisode(
            id = episode.id,
            title = episode.title,
            subtitle = show ?: episode.description,
            url = episode.streamUrl,
            image = episode.imageUrl,
            duration = episode.duration,
            isPremium = episode.isPremium,
            published = episode.publishDate,
            showId = episode.podcastShowId,
            showName = show
        )
    }

    /**
     * isPremiumOnly and numAudibles come from the response wrapper, while the other fields come from
     * its podcast.
     */
    private fun PodcastShowResponseDTO.toPodcastShow(isPremium: Boolean): PodcastShow = PodcastShow(
        id = podcast.showId,
        title = podcast.title,
        description = podcast.description,
        imageUrl = podcast.imageUrl,
        tags = podcast.tags,
        lastEpisodePublishedAt = lastEpisodePublishedAt,
        latestEpisode = podcast.latestEpisode?.let {
            // This episode counts as premium only when both the caller's flag and the wrapper's
            // isPremiumOnly are true. For example, isPremium = false with isPremiumOnly = true
            // gives an episode with false but a show with true.
            PodcastEpisode(
                id = it.id,
                podcastShowId = it.podcastShowId,
                title = it.title,
                description = it.description,
                imageUrl = it.imageUrl,
                publishDate = it.publishDate,
                duration = it.duration,
                streamUrl = it.extMediaUrl,
                isPremium = isPremium && isPremiumOnly
            )
         },
        isPremium = isPremiumOnly,
        numberOfEpisodes = numAudibles
        )

    /**
     * Renames extMediaUrl to streamUrl and ignores the caller's premium flag entirely.
     */
    private fun PodcastEpisodeResponseDTO.toPodcastEpisode(): PodcastEpisode = PodcastEpisode(
        id = podcastEpisode.id,
        podcastShowId = podcastEpisode.podcastShowId,
        title = podcastEpisode.title,
        description = podcastEpisode.description,
        imageUrl = podcastEpisode.imageUrl,
        publishDate = podcastEpisode.publishDate,
        duration = podcastEpisode.duration,
        streamUrl = podcastEpisode.extMediaUrl,
        isPremium = this.isPremiumOnly,
    )
}

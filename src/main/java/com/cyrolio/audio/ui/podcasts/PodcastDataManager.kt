/*
 * Turns podcast episodes and shows from the repository into view data, and keeps a paged episode
 * list in step with the player. The single-item lookups read the user's premium flag, fetch from
 * the repository, and turn any exception thrown while mapping into a mapping error, passing the
 * repository's metadata through on success. The paged list caches the pager flow in the caller's
 * scope, then combines each page with debounced playback info. The episode that is playing gets
 * live progress, and every other episode falls back to stored listening progress.
 */
package com.cyrolio.audio.ui.podcasts

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import androidx.paging.map
import com.cyrolio.audio.playback.ListeningProgressManager
import com.cyrolio.audio.playback.PlayerController
import com.cyrolio.data.UserManager
import com.cyrolio.design.component.PlaybackProgress.NotPlayed
import com.cyrolio.design.component.PlaybackProgress
import com.cyrolio.domain.RayoError
import com.cyrolio.domain.Result
import app.core.PlaybackStatusResolver
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.onStart
import app.model.PodcastEpisode
import app.podcast2.PodcastRepository
import app.util2.DateFormatter

/**
 * Keeps no mutable state of its own, so each call reads the current premium flag and playback
 * state from the injected collaborators.
 */
class PodcastDataManager(
    val podcastRepo: PodcastRepository,
    val userManager: UserManager,
    private val playerController: PlayerController,
    private val listeningProgressManager: ListeningProgressManager,
) {
    /**
     * Builds the base mapping with progress 0, NotPlayed and not playing. The paging flow
     * overwrites those fields, while the single-item paths keep them. A null formatted date
     * becomes an empty string, and the premium flag comes from the caller rather than the episode.
     */
    private fun toViewData(episode: PodcastEpisode, premium: Boolean): PodcastEpisodeViewData {
        return PodcastEpisodeViewData(
            id = episode.id,
            podcastShowId = episode.podcastShowId,
            title = episode.title,
            description = episode.description,
            imageUrl = episode.imageUrl,
            url = episode.streamUrl,
            duration = episode.duration,
            formattedPublishedDate = DateFormatter.dayOfMonthMonthAndYear(episode.publishDate) ?: "",
            publishedDate = episode.publishDate,
            isPremium = premium,
            progress = 0L,
            playedStatus = NotPlayed,
            isPlaying = false,
        )
    }

    /**
     * The user's premium flag only steers the repository fetch. The resulting isPremium is taken
     * from the episode itself.
     */
    suspend fun getEpisodeViewData(episodeId: Int): Result<PodcastEpisodeViewData> {
        val premiumEnabled = userManager.isPremiumEnabled()
        return when (val result = podcastRepo.getPodcastEpisode(episodeId, premiumEnabled)) {
            is Result.Failure -> Result.failure(result.error)
            is Result.Success -> {
                val episode = result.data
                // Any exception thrown while mapping is swallowed and replaced by a MappingError
                // whose message contains the episode's string form, so the original cause is lost.
                runCatching {
                    toViewData(episode, episode.isPremium)
                }.fold(
                    onFailure = { _ ->
                        Result.failure(
                            RayoError.NetworkError.MappingError("Failed to transform: $episode"),
                        )
                    },
                    onSuccess = { episodeViewData ->
                        Result.success(episodeViewData, result.metadata)
                    },
                )
            }
        }
    }

    /**
     * Pages hold 20 items, and each invalidation builds a new paging source. Because cachedIn runs
     * before combine, a playback update re-maps the cached pages instead of reloading them.
     */
    fun getEpisodesPagingDataFlow(podcastShowId: Int, scope: CoroutineScope): Flow<PagingData<PodcastEpisodeViewData>> {
        return Pager(
            config = PagingConfig(pageSize = 20),
            pagingSourceFactory = {
                PodcastEpisodesPagingSource(
                    podcastRepo = podcastRepo,
                    userManager = userManager,
                    podcastId = podcastShowId,
                )
            },
        ).flow
            .cachedIn(scope)
            .combine(
                playerController.playbackInfoFlow
                    .onStart<PlayerController.PlaybackInfo?> { emit(null) }
                    .debounce(100L)
            ) { pagingData, playbackInfo ->
                pagingData.map { episode ->
                    val isActive = playbackInfo != null && playbackInfo.playable.id == episode.id
                    // This is true for every episode while the player is playing, so it only
                    // matters together with isActive.
                    val isPlaying = playbackInfo?.state == PlayerController.PlaybackState.PLAYING

                    // These are provisional values taken from the live player whenever any
                    // playback info exists, even for episodes that are not active.
                    var duration: Long = if (playbackInfo != null) playbackInfo.playable.duration else episode.duration
                    var progress: Long = if (playbackInfo != null) playbackInfo.progress else 0L
                    val playedStatus: PlaybackProgress

                    // Live player state is used for the episode that is playing now, stored progress otherwise.
                    if (isActive && duration > 0L && isPlaying) {
                        // Example: the active, playing episode with duration 1800000 and progress
                        // 900000 gets its status from exactly those live numbers.
                        playedStatus = PlaybackStatusResolver.getPlaybackStatus(duration, progress)
                    } else {
                        // This branch is reached for inactive episodes, and also for the active
                        // one when it is paused or has a zero duration. With no stored record, it
                        // uses the episode's own duration and progress 0.
                        val listeningProgress = listeningProgressManager.getListeningProgress(episode.id)
                        duration = listeningProgress?.duration ?: episode.duration
                        progress = listeningProgress?.progress ?: 0L
                        playedStatus = PlaybackStatusResolver.getPlaybackStatus(duration, progress)
                    }

                    // The copy replaces the base mapping's placeholder progress fields with the
                    // values resolved above.
                    toViewData(episode, episode.isPremium)
                        .copy(
                            duration = duration,
                            progress = progress,
                            playedStatus = playedStatus,
                            isPlaying = isActive && isPlaying,
                        )
                }
            }
    }

    /**
     * The show's premium flag is applied to the nested latest episode, not the episode's own flag.
     */
    suspend fun getPodcastShowViewData(podcastShowId: Int): Result<PodcastShowViewData> {
        val premiumEnabled = userManager.isPremiumEnabled()
        return when (val result = podcastRepo.getPodcastShow(podcastShowId, premiumEnabled)) {
            is Result.Failure -> Result.failure(result.error)
            is Result.Success -> {
                val show = result.data
                // If the show has no latest episode, latestEpisode stays null, and only a failure
                // while mapping leads to the MappingError below.
                runCatching {
                    PodcastShowViewData(
                        showId = show.id,
                        title = show.title,
                        imageUrl = show.imageUrl,
                        description = show.description,
                        channelTag = show.tags,
                        latestEpisode = null,
                        isPremium = show.isPremium,
                    ).let { podcastShowViewData ->
                        show.latestEpisode?.let { latestEpisode ->
                            podcastShowViewData.copy(
                                latestEpisode = toViewData(latestEpisode, show.isPremium),
                            )
                        } ?: podcastShowViewData
                    }
                }.fold(
                    onFailure = { _ ->
                        Result.failure(
                            RayoError.NetworkError.MappingError("Failed to transform: $show"),
                        )
                    },
                    onSuccess = { podcastShowViewData ->
                        Result.success(podcastShowViewData, result.metadata)
                    },
                )
            }
        }
    }
}

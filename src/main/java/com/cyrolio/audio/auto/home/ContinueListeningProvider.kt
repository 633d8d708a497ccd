/*
 * Builds the media nodes for a continue-listening section from the current visible listening
 * progress. Each progress entry is resolved concurrently on the IO dispatcher: on-demand episodes
 * come from the episode repository and every other type comes from the podcast repository. The
 * resolved episode is then mapped to a node that carries its played status. Entries whose lookup
 * fails or whose mapping throws are removed, so the result follows the progress order with those
 * gaps closed.
 */
package com.cyrolio.audio.auto.home

import com.cyrolio.audio.auto.ContinueListeningSection
import com.cyrolio.audio.auto.MediaItemMapper
import com.cyrolio.audio.auto.MediaNode
import com.cyrolio.audio.auto.ResourcesProvider
import com.cyrolio.audio.auto.SectionProvider
import com.cyrolio.audio.playback.ListeningProgressManager
import com.cyrolio.data.UserManager
import com.cyrolio.domain.CoroutineDispatchers
import com.cyrolio.domain.RayoError
import com.cyrolio.domain.Result
import com.cyrolio.domain.model.ListeningProgressType
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.withContext
import app.podcast2.EpisodeRepository
import app.podcast2.PodcastRepository
import app.core.PlaybackStatusResolver

class ContinueListeningProvider(
    private val resourcesProvider: ResourcesProvider,
    private val userManager: UserManager,
    private val listeningProgressManager: ListeningProgressManager,
    private val episodeRepo: EpisodeRepository,
    private val podcastRepo: PodcastRepository,
    private val dispatchers: CoroutineDispatchers,
) : SectionProvider<ContinueListeningSection> {

    /**
     * The result keeps the input order, because awaitAll returns results in the order the
     * deferreds were created. The filter runs only after every lookup has finished.
     */
    override suspend fun getItems(section: ContinueListeningSection): List<MediaNode> {
        return withContext(dispatchers.io) {
            // Only the first emission of the flow is read. If the flow completes without emitting,
            // the null becomes an empty list, so the method returns an empty list.
            val progressList = listeningProgressManager.getVisibleListeningProgressFlow().firstOrNull().orEmpty()

            // Each async is a child of the withContext scope, so the lookups run in parallel. An
            // exception thrown by a repository call is not caught here, and awaitAll rethrows it.
            progressList.map { progress ->
                async {
                    // The played status is computed once, before the type dispatch, so both
                    // branches pass the same value to their mapper.
                    val playedStatus = PlaybackStatusResolver.getPlaybackStatus(progress.duration, progress.progress)
                    // Episodes that fail to load or to map are dropped (null) from the list
                    when (progress.type) {
                        ListeningProgressType.ONDEMAND_EPISODE -> {
                            when (val result = episodeRepo.getOnDemandEpisodeById(progress.id)) {
                                is Result.Failure -> Result.failure(result.error)
                                is Result.Success -> {
                                    // runCatching wraps only the mapping step. A throw inside it
                                    // becomes a null node, which then turns into a MappingError
                                    // failure.
                                    val node = runCatching {
                                        MediaItemMapper.toMediaItemNode(
                                            MediaItemMapper.onDemandEpisodeToMediaItem(
                                                resourcesProvider,
                                                result.data,
                                                playedStatus
                                            ),
                                            null
                                        )
                                    }.getOrNull()
                                    if (node != null) {
                                        Result.success(node, result.metadata)
                                    } else {
                                        Result.failure(RayoError.NetworkError.MappingError("Failed to transform: ${result.data}"))
                                    }
                                }
                            }.getOrNull()
                        }
                        else -> {
                            // The premium flag is read separately for each non-on-demand entry and
                            // is passed with the id to the podcast lookup.
                            when (val result = podcastRepo.getPodcastEpisode(progress.id, userManager.isPremiumEnabled())) {
                                is Result.Failure -> Result.failure(result.error)
                                is Result.Success -> {
                                    val node = runCatching {
                                        MediaItemMapper.toMediaItemNode(
                                            MediaItemMapper.podcastEpisodeToMediaItem(
                                                resourcesProvider,
                                                result.data,
                                                playedStatus
                                            ),
                                            null
                                        )
                                    }.getOrNull()
                                    if (node != null) {
                                        Result.success(node, result.metadata)
                                    } else {
                                        Result.failure(RayoError.NetworkError.MappingError("Failed to transform: ${result.data}"))
                                    }
                                }
                            }.getOrNull()
                        }
                    }
                }
            }.awaitAll().filterNotNull()
        }
    }

    /**
     * Returns true unconditionally; there is no cached state or timestamp to compare.
     */
    override suspend fun shouldRefresh(): Boolean = true
}

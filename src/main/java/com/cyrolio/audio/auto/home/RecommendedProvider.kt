/*
 * Builds the recommended section from the For You view by loading its collection blocks, keeping
 * only ForYouGrid rows and turning each grid entry into an on-demand episode node. Episodes get
 * their on-demand id from episodeRepo and collections use their first episode id. Both kinds then
 * pass through getOnDemandEpisode. All work runs on the io dispatcher, and a failed lookup drops
 * only that entry.
 */
package com.cyrolio.audio.auto.home

import com.cyrolio.audio.auto.MediaItemMapper
import com.cyrolio.audio.auto.MediaNode
import com.cyrolio.audio.auto.RecommendedSection
import com.cyrolio.audio.auto.ResourcesProvider
import com.cyrolio.audio.auto.SectionProvider
import com.cyrolio.domain.CoroutineDispatchers
import com.cyrolio.domain.model.View
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.withContext
import app.model.ContentRow
import app.model.Episode
import app.model.Collection3
import app.podcast2.CollectionRepository
import app.podcast2.EpisodeRepository

class RecommendedProvider(
    private val resourcesProvider: ResourcesProvider,
    private val collectionRepo: CollectionRepository,
    private val episodeRepo: EpisodeRepository,
    private val dispatchers: CoroutineDispatchers,
) : SectionProvider<RecommendedSection> {

    override suspend fun getItems(section: RecommendedSection): List<MediaNode> =
        withContext(dispatchers.io) {
            // A failed repository call becomes an empty list, so the section comes back empty
            // instead of throwing.
            val forYouGrids = collectionRepo
                .getCollectionBlocks(View.ForYou)
                .getOrNull()
                .orEmpty()
                .filterIsInstance<ContentRow.ForYouGrid>()

            // Items of each grid are resolved in parallel, one grid after another.
            forYouGrids.flatMap { grid ->
                grid.episodes.map { item ->
                    async {
                        // Entries that are neither Episode nor Collection3 map to null and are
                        // removed by filterNotNull.
                        when (item) {
                            is Episode -> {
                                val lapiId = episodeRepo.getOnDemandLapiIdFromHelix(item.id).getOrNull()
                                if (lapiId != null) runCatching { getOnDemandEpisode(lapiId) }.getOrNull() else null
                            }
                            is Collection3 -> {
                                // Only the first returned episode id stands for the whole
                                // collection. A failure or an empty result gives null, and the
                                // entry is skipped.
                                val lapiId = collectionRepo.getCollectionOfEpisodeIds(item.id, 1, null)
                                    .getOrNull()?.firstOrNull()

                                if (lapiId != null) runCatching { getOnDemandEpisode(lapiId) }.getOrNull() else null
                            }
                            else -> null
                        }
                    }
                }.awaitAll().filterNotNull()
            }
        }

    /**
     * Returns null when the episode lookup fails. Exceptions thrown while mapping are caught by
     * the callers' runCatching.
     */
    private suspend fun getOnDemandEpisode(episodeId: Int): MediaNode? {
        val episodeWithDetails = episodeRepo.getOnDemandEpisodeById(episodeId).getOrNull()
        if (episodeWithDetails != null) {
            val mediaItem = MediaItemMapper.onDemandEpisodeToMediaItem(resourcesProvider, episodeWithDetails)
            return MediaItemMapper.toMediaItemNode(mediaItem, null)
        }

        return null
    }

    /**
     * Unlike the home menu, this list depends on repository data that can change, so it always
     * asks to be refreshed.
     */
    override suspend fun shouldRefresh(): Boolean = true

}

/*
 * Builds the playable episode list for one collection section by reading up to 20 episode ids from
 * the collection repository, fetching every episode concurrently and mapping each into a media
 * item node. Failures are dropped rather than thrown: a failed id lookup gives an empty list, and
 * a failed episode fetch leaves out only that episode.
 */
package com.cyrolio.audio.auto.ondemand

import com.cyrolio.audio.auto.MediaItemMapper
import com.cyrolio.audio.auto.MediaNode
import com.cyrolio.audio.auto.ResourcesProvider
import com.cyrolio.audio.auto.Section
import com.cyrolio.audio.auto.SectionProvider
import com.cyrolio.domain.CoroutineDispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.withContext
import app.podcast2.CollectionRepository
import app.podcast2.EpisodeRepository

class CollectionProvider(
    private val resourcesProvider: ResourcesProvider,
    private val collectionRepo: CollectionRepository,
    private val episodeRepo: EpisodeRepository,
    private val dispatchers: CoroutineDispatchers,
) : SectionProvider<Section.CollectionSection> {

    override suspend fun getItems(section: Section.CollectionSection): List<MediaNode> {
        return withContext(dispatchers.io) {
            val episodeIds = collectionRepo
                .getCollectionOfEpisodeIds(section.collectionId, 20, null)
                .getOrNull()
                ?: emptyList()

            // Each fetch runs in its own async child of the IO context. awaitAll keeps the input
            // order, so the nodes follow the collection's id order.
            val episodes = episodeIds
                .map { episodeId ->
                    async { episodeRepo.getOnDemandEpisodeById(episodeId).getOrNull() }
                }
                .awaitAll()
                .filterNotNull()

            episodes
                .map { MediaItemMapper.onDemandEpisodeToMediaItem(resourcesProvider, it) }
                .map { MediaItemMapper.toMediaItemNode(it, null) }
        }
    }

    override suspend fun shouldRefresh() = false
}

/*
 * Builds the browsable on-demand root. It loads the on-demand view's content blocks and keeps only
 * grid rows. It then loads each grid's collections and fetches their metadata concurrently. Each
 * collection becomes a browsable, non-playable node whose media id opens that collection's own
 * section. A failed block load yields an empty list, and any other failed call just drops its grid
 * or collection.
 */
package com.cyrolio.audio.auto.ondemand

import com.cyrolio.audio.auto.MediaItemMapper
import com.cyrolio.audio.auto.MediaNode
import com.cyrolio.audio.auto.OnDemandSection
import com.cyrolio.audio.auto.Section
import com.cyrolio.audio.auto.SectionProvider
import com.cyrolio.domain.CoroutineDispatchers
import com.cyrolio.domain.model.View
import java.util.Locale
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.withContext
import app.model.ContentRow
import app.podcast2.CollectionRepository

class OnDemandProvider(
    private val collectionRepo: CollectionRepository,
    private val dispatchers: CoroutineDispatchers,
) : SectionProvider<OnDemandSection> {

    override suspend fun getItems(section: OnDemandSection): List<MediaNode> {
        return withContext(dispatchers.io) {
            // Metadata fetches run concurrently within one grid, but the grids are handled one
            // after another. The output keeps grid order, then collection order.
            collectionRepo
                .getCollectionBlocks(View.OnDemand)
                .getOrNull()
                ?.filterIsInstance<ContentRow.Grid>()
                ?.mapNotNull { grid ->
                    collectionRepo.getCollectionItems(grid.id).getOrNull()
                }
                ?.flatMap { collections ->
                    collections.map { async { collectionRepo.getCollectionMetaData(it.id).getOrNull() } }
                        .awaitAll()
                        .filterNotNull()
                }
                ?.map { metaData ->
                    val mediaItem = MediaItemMapper.buildMediaItem(
                        title = metaData.shortName ?: metaData.name,
                        mediaId = Section.CollectionSection(metaData.id).mediaId,
                        isBrowsable = true,
                        isPlayable = false,
                        20,
                        subtitle = "A collection of ${(metaData.shortName ?: metaData.name).lowercase(Locale.ROOT)}"
                            .let {
                                // The subtitle lowercases the short name, falling back to the name
                                // when shortName is null. For example, "Jazz" gives "A collection
                                // of jazz music", while "Piano Music" already contains "music" and
                                // gives "A collection of piano music".
                                if ((metaData.shortName ?: metaData.name).contains("music", ignoreCase = true)) it
                                else "$it music"
                            },
                    )

                    MediaItemMapper.toMediaItemNode(mediaItem, null)
                }
                ?: emptyList()
        }
    }

    override suspend fun shouldRefresh() = false
}

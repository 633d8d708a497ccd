/*
 * Lists the on-demand episodes of one radio show, looked up by the show id carried in its section,
 * as media nodes built by MediaItemMapper.
 */
package com.cyrolio.audio.auto.library

import com.cyrolio.audio.auto.MediaItemMapper
import com.cyrolio.audio.auto.MediaNode
import com.cyrolio.audio.auto.ResourcesProvider
import com.cyrolio.audio.auto.Section
import com.cyrolio.audio.auto.SectionProvider
import app.podcast2.EpisodeRepository

class RadioShowProvider(
    private val resourcesProvider: ResourcesProvider,
    private val episodeRepo: EpisodeRepository,
) : SectionProvider<Section.RadioShowSection> {

    override suspend fun getItems(section: Section.RadioShowSection): List<MediaNode> {
        // A failed or null lookup yields an empty list, so the show simply appears empty.
        val episodes = episodeRepo.getEpisodesByShowId(section.showId).getOrNull() ?: emptyList()
        return episodes.map {
            with(MediaItemMapper) {
                MediaItemMapper.onDemandEpisodeToMediaItem(resourcesProvider, it).toMediaItemNode(null)
            }
        }
    }

    override suspend fun shouldRefresh() = true
}

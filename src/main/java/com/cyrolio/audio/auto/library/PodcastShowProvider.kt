/*
 * Lists one podcast show's episodes as media nodes, fetched from PodcastRepository with the user's
 * premium state and turned into media items by MediaItemMapper.
 */
package com.cyrolio.audio.auto.library

import com.cyrolio.audio.auto.MediaItemMapper
import com.cyrolio.audio.auto.MediaNode
import com.cyrolio.audio.auto.ResourcesProvider
import com.cyrolio.audio.auto.Section
import com.cyrolio.audio.auto.SectionProvider
import com.cyrolio.data.UserManager
import app.podcast2.PodcastRepository

class PodcastShowProvider(
    private val resourcesProvider: ResourcesProvider,
    private val userManager: UserManager,
    private val podcastRepo: PodcastRepository,
) : SectionProvider<Section.PodcastShowSection> {

    override suspend fun getItems(section: Section.PodcastShowSection): List<MediaNode> {
        // The premium state is read fresh on each call and passed to the episode request.
        val premiumEnabled = userManager.isPremiumEnabled()

        // A failed or null result is shown as an empty show rather than an error.
        val episodes = podcastRepo.getPodcastEpisodes(
            section.podcastShowId,
            1,
            20,
            premiumEnabled
        ).getOrNull() ?: emptyList()

        return episodes.map { episode ->
            with(MediaItemMapper) {
                MediaItemMapper
                    .podcastEpisodeToMediaItem(resourcesProvider, episode)
                    .toMediaItemNode()
            }
        }
    }

    override suspend fun shouldRefresh() = true

}

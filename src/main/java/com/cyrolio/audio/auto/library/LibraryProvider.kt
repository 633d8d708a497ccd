/*
 * Lists the user's subscriptions of one entity type as browser nodes, with shows opening as
 * folders and episodes as playable items. It reads the repository's stored subscriptions first and
 * falls back to one full fetch only when that read is empty.
 */
package com.cyrolio.audio.auto.library

import android.net.Uri
import com.cyrolio.audio.StringRes
import com.cyrolio.audio.auto.MediaItemMapper
import com.cyrolio.audio.auto.MediaNode
import com.cyrolio.audio.auto.ResourcesProvider
import com.cyrolio.audio.auto.Section
import com.cyrolio.audio.auto.SectionProvider
import com.cyrolio.data.repository.MyLibraryRepo

class LibraryProvider(
    private val resourcesProvider: ResourcesProvider,
    private val myLibraryRepo: MyLibraryRepo,
) : SectionProvider<Section.LibrarySection> {

    override suspend fun getItems(section: Section.LibrarySection): List<MediaNode> {
        var subscriptions = myLibraryRepo.getSubscriptions(section.entityType).orEmpty()
        // A null or empty read triggers a single fetchAllSubscriptions and re-read; if the type is
        // still empty the result is an empty list, with no further retry.
        if (subscriptions.isEmpty()) {
            myLibraryRepo.fetchAllSubscriptions()
            subscriptions = myLibraryRepo.getSubscriptions(section.entityType).orEmpty()
        }

        return subscriptions.map { subscription ->

            val title = MediaItemMapper.getTitle(subscription.title ?: "", subscription.isPremium)
            // Show types get section ids so browsing one opens the section types that
            // PodcastShowProvider and RadioShowProvider take; episodes keep the bare entityId, for
            // example 42 becomes "42".
            val mediaId = when (section.entityType) {
                "listenagain_show" -> Section.RadioShowSection(subscription.entityId).mediaId
                "podcast" -> Section.PodcastShowSection(subscription.entityId).mediaId
                else -> subscription.entityId.toString()
            }
            // True only for the two show types and passed as isBrowsable, while the next flag,
            // true only for the two episode types, is passed as isPlayable.
            val isPlayable = when (section.entityType) {
                "listenagain_show", "podcast" -> true
                else -> false
            }
            val isPlaying = when (section.entityType) {
                "listenagain", "podcast_episode" -> true
                else -> false
            }
            val supportedActions = when (section.entityType) {
                "listenagain_show" -> 20
                "podcast" -> 27
                "podcast_episode" -> 3
                "listenagain" -> 1
                else -> 0
            }

            // A subscription with no image gets no artwork.
            val icon = subscription.image?.let { Uri.parse(it) }
            val subTitle = when (section.entityType) {
                "listenagain_show" -> resourcesProvider.getString(StringRes.auto_music)
                "podcast" -> resourcesProvider.getString(StringRes.auto_podcast)
                "listenagain" -> resourcesProvider.getString(StringRes.auto_episode)
                "podcast_episode" -> resourcesProvider.getString(StringRes.auto_podcast_episode)
                else -> null
            }

            with(MediaItemMapper) {
                MediaItemMapper.buildMediaItem(
                    title = title,
                    mediaId = mediaId,
                    isBrowsable = isPlayable,
                    isPlayable = isPlaying,
                    mediaType = supportedActions,
                    artworkUri = icon,
                    subtitle = subTitle
                ).toMediaItemNode(null)
            }

        }
    }

    override suspend fun shouldRefresh() = true

}

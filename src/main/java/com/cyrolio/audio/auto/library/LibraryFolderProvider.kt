/*
 * Builds the fixed folder tree of the in-car library browser: the top folder lists a radio and a
 * podcast folder, and each of those lists two entries that point at library sections by
 * entity-type string. Nothing is shown at any level while the user's subscription count is zero or
 * unknown. The titles come from string resources, and the only repository data the tree needs is
 * that count, read from MyLibraryRepo.
 */
package com.cyrolio.audio.auto.library

import androidx.media3.common.MediaMetadata
import com.cyrolio.audio.StringRes
import com.cyrolio.audio.auto.MediaItemMapper
import com.cyrolio.audio.auto.MediaNode
import com.cyrolio.audio.auto.ResourcesProvider
import com.cyrolio.audio.auto.Section
import com.cyrolio.audio.auto.SectionProvider
import com.cyrolio.data.repository.MyLibraryRepo
import kotlinx.coroutines.flow.firstOrNull

class LibraryFolderProvider(
    private val resourcesProvider: ResourcesProvider,
    private val myLibraryRepo: MyLibraryRepo,
) : SectionProvider<Section.LibraryFolder> {

    /**
     * Returns two browsable, non-playable nodes for whichever folder is asked for; ALL links
     * onward to RADIO and PODCAST, which in turn link to Section.LibrarySection ids, the section
     * type whose entity-type string LibraryProvider branches on.
     */
    override suspend fun getItems(section: Section.LibraryFolder): List<MediaNode> {
        // Takes only the first value the count flow emits; a flow that completes without a value
        // counts as 0.
        val count = myLibraryRepo.subscriptionCount.firstOrNull() ?: 0
        // An empty library shows no folders at all, not even the radio and podcast entries.
        if (count == 0) return emptyList()

        return with(MediaItemMapper) {
            when (section.folder) {
                Section.LibraryFolder.Folder.ALL -> listOf(
                    MediaItemMapper.buildMediaItem(
                        title = resourcesProvider.getString(StringRes.auto_radio),
                        mediaId = Section.LibraryFolder(Section.LibraryFolder.Folder.RADIO).mediaId,
                        isBrowsable = true,
                        isPlayable = false,
                        mediaType = MediaMetadata.MEDIA_TYPE_FOLDER_MIXED
                    ).toMediaItemNode(null),
                    MediaItemMapper.buildMediaItem(
                        title = resourcesProvider.getString(StringRes.auto_podcasts),
                        mediaId = Section.LibraryFolder(Section.LibraryFolder.Folder.PODCAST).mediaId,
                        isBrowsable = true,
                        isPlayable = false,
                        mediaType = MediaMetadata.MEDIA_TYPE_FOLDER_MIXED
                    ).toMediaItemNode(null),
                )

                // The strings "listenagain_show" and "listenagain" here, and "podcast" and
                // "podcast_episode" below, must match the ones LibraryProvider checks, or its
                // items fall back to raw ids, no browse or play flag and no subtitle.
                Section.LibraryFolder.Folder.RADIO -> listOf(
                    MediaItemMapper.buildMediaItem(
                        title = resourcesProvider.getString(StringRes.auto_radio_shows),
                        mediaId = Section.LibrarySection("listenagain_show").mediaId,
                        isBrowsable = true,
                        isPlayable = false,
                        mediaType = MediaMetadata.MEDIA_TYPE_FOLDER_RADIO_STATIONS
                    ).toMediaItemNode(null),
                    MediaItemMapper.buildMediaItem(
                        title = resourcesProvider.getString(StringRes.auto_radio_episodes),
                        mediaId = Section.LibrarySection("listenagain").mediaId,
                        isBrowsable = true,
                        isPlayable = false,
                        mediaType = MediaMetadata.MEDIA_TYPE_FOLDER_RADIO_STATIONS
                    ).toMediaItemNode(null),
                )

                Section.LibraryFolder.Folder.PODCAST -> listOf(
                    MediaItemMapper.buildMediaItem(
                        title = resourcesProvider.getString(StringRes.auto_podcast_shows),
                        mediaId = Section.LibrarySection("podcast").mediaId,
                        isBrowsable = true,
                        isPlayable = false,
                        mediaType = MediaMetadata.MEDIA_TYPE_FOLDER_PODCASTS
                    ).toMediaItemNode(null),
                    MediaItemMapper.buildMediaItem(
                        title = resourcesProvider.getString(StringRes.auto_podcast_episodes),
                        mediaId = Section.LibrarySection("podcast_episode").mediaId,
                        isBrowsable = true,
                        isPlayable = false,
                        mediaType = MediaMetadata.MEDIA_TYPE_FOLDER_PODCASTS
                    ).toMediaItemNode(null),
                )
            }
        }
    }

    /**
     * Always true; getItems re-reads the count on every call and holds no state between calls.
     */
    override suspend fun shouldRefresh() = true
}

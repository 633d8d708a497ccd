/*
 * Answers a media browser's request for the children of a node. The recents root resolves the
 * latest listened entry into at most one playable item, controllers recognised as Auto get their
 * children from autoMediaLibrary, and any other browser gets an empty list.
 */
package com.cyrolio.audio.playback

import androidx.media3.common.MediaItem
import androidx.media3.common.util.UnstableApi
import androidx.media3.session.LibraryResult
import androidx.media3.session.MediaLibraryService
import androidx.media3.session.MediaSession
import com.google.common.collect.ImmutableList

@OptIn(UnstableApi::class)
internal suspend fun AudioPlaybackService.onGetChildren(
    parentId: String,
    params: MediaLibraryService.LibraryParams?,
    session: MediaLibraryService.MediaLibrarySession,
    browser: MediaSession.ControllerInfo,
): LibraryResult<ImmutableList<MediaItem>> {
    // Shared fallback: an empty list with fresh default params rather than the caller's params.
    val empty = LibraryResult.ofItemList(
        emptyList(),
        MediaLibraryService.LibraryParams
            .Builder()
            .build(),
    )
    if (parentId == "rayo_recents_root_id") {
        val latest =
            listeningProgressManager.storage.getLatestListened() ?: return empty
        val type = latest.type.toRayoMediaType()
        val item =
            playableResolver
                .resolvePlayable(
                    id = latest.id,
                    type = type,
                    sectionId = null,
                )?.toMediaItem()
        // listOfNotNull drops a failed resolve, so the browser gets an empty list, not an error.
        return LibraryResult.ofItemList(listOfNotNull(item), params)
    } else if (session.isAutoController(browser)) {
        val children = autoMediaLibrary.getChildren(parentId)
        return if (children.isNotEmpty()) {
            LibraryResult.ofItemList(children, params)
        } else {
            empty
        }
    } else {
        return empty
    }
}

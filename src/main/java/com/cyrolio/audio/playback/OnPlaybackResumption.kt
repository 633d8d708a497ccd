/*
 * Builds the item list used to resume playback from the latest listened entry. playerController
 * prepares that entry, and its start index and position, when not null, replace the defaults of -1
 * and C.TIME_UNSET.
 */
package com.cyrolio.audio.playback

import androidx.media3.common.C
import androidx.media3.common.util.UnstableApi
import androidx.media3.session.MediaSession.MediaItemsWithStartPosition
import androidx.media3.session.MediaSession

@OptIn(UnstableApi::class)
internal suspend fun AudioPlaybackService.onPlaybackResumption(
    mediaSession: MediaSession,
    controller: MediaSession.ControllerInfo,
): MediaItemsWithStartPosition {
    var firstIndex = -1
    var postionMs = C.TIME_UNSET
    val item =
        listeningProgressManager.storage.getLatestListened()
            ?: return MediaItemsWithStartPosition(emptyList(), -1, C.TIME_UNSET)
    val type = item.type.toRayoMediaType()
    val prepared =
        playerController
            .prepareMediaItemForPlayback(
                item.id,
                type,
                null,
                mediaSession.isAutoController(controller),
            )?.also {
                it.startIndex?.let { index ->
                    firstIndex = index
                }
                it.startPosition?.let { position ->
                    postionMs = position
                }
            }

    // If preparation returns null, the list is empty, but it is still returned as a normal result.
    val items =
        listOfNotNull(
            prepared?.mediaItem,
        ).toMutableList()
    return MediaItemsWithStartPosition(
        items,
        firstIndex,
        postionMs,
    )
}

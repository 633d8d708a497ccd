/*
 * Turns a controller's request to play a media item into the prepared item to load. Only the first
 * requested item is used: its media id is split into an optional section id and a numeric id, and
 * its media type and tracked component name are resolved. The player controller is then told of
 * the new request and prepares the item. Each failing step returns an empty list with unset index
 * and position.
 */
package com.cyrolio.audio.playback

import androidx.media3.common.C
import androidx.media3.common.MediaItem
import androidx.media3.common.util.UnstableApi
import androidx.media3.session.MediaSession.MediaItemsWithStartPosition
import androidx.media3.session.MediaSession
import com.cyrolio.audio.auto.SectionId
import com.cyrolio.domain.AndroidAuto
import com.cyrolio.domain.Result
import com.cyrolio.domain.TrackedComponentName
import com.cyrolio.data.JsonConfig
import kotlinx.serialization.decodeFromString

@OptIn(UnstableApi::class)
internal suspend fun AudioPlaybackService.onSetMediaItems(
    mediaItems: MutableList<MediaItem>,
    mediaSession: MediaSession,
    controller: MediaSession.ControllerInfo,
    startIndex: Int,
    startPositionMs: Long,
): MediaItemsWithStartPosition {
    var firstIndex = -1
    var postionMs = C.TIME_UNSET

    val mediaItemPayload =
        mediaItems.firstOrNull() ?: return MediaItemsWithStartPosition(emptyList(), firstIndex, postionMs)

    // The media id is made of a section id and a numeric id, separated by "/".
    val sectionId =
        try {
            // A prefix that is not a SectionId constant, including a whole id without "/", becomes
            // a null section id instead of ending the request.
            Result.success(
                SectionId.valueOf(
                    mediaItemPayload.mediaId.substringBefore("/"),
                ),
            )
        } catch (e: Throwable) {
            Result.failure(e)
        }.getOrNull()
    // For "x/42" this gives 42. An id with no "/" is parsed whole, and a non-numeric id ends the
    // request.
    val mediaItemId =
        mediaItemPayload.mediaId
            .substringAfter("/")
            .toIntOrNull()
            ?: return MediaItemsWithStartPosition(emptyList(), firstIndex, postionMs)

    val isAutoController = mediaSession.isAutoController(controller)
    // For Auto the type comes from autoMediaLibrary's copy of the item under the full id. Other
    // controllers must send it in the request metadata.
    val type =
        if (isAutoController) {
            autoMediaLibrary.getItem(mediaItemPayload.mediaId)?.mediaMetadata?.mediaType
        } else {
            mediaItemPayload.mediaMetadata.mediaType
        } ?: return MediaItemsWithStartPosition(mutableListOf(), firstIndex, postionMs)

    val componentName =
        if (isAutoController) {
            AndroidAuto
        } else {
            // Non-Auto requests must carry a JSON-encoded TrackedComponentName under this extras
            // key. A missing key ends the request.
            mediaItemPayload.mediaMetadata.extras
                ?.getString("TRACKED_COMPONENT_NAME")
                ?.let { JsonConfig.json.decodeFromString<TrackedComponentName>(it) }
        } ?: return MediaItemsWithStartPosition(mutableListOf(), firstIndex, postionMs)

    // This runs before preparation, so it takes effect even when preparation then fails.
    playerController.onNewRequestInitiated(mediaItemId, componentName)

    val prepared =
        playerController
            .prepareMediaItemForPlayback(
                mediaItemId,
                type.toRayoMediaType(),
                sectionId,
                isAutoController,
            ) ?: return MediaItemsWithStartPosition(emptyList(), firstIndex, postionMs)

    val item = prepared.mediaItem
    val items =
        listOf(
            item,
        ).toMutableList()
    // The caller's start index and position are used only where preparation leaves its own value
    // null.
    return MediaItemsWithStartPosition(
        items,
        prepared.startIndex ?: startIndex,
        prepared.startPosition ?: startPositionMs,
    )
}

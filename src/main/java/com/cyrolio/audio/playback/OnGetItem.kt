/*
 * Answers a browser's lookup of a single item by media id, served only to Auto controllers from
 * autoMediaLibrary.
 */
package com.cyrolio.audio.playback

import androidx.media3.common.MediaItem
import androidx.media3.common.util.UnstableApi
import androidx.media3.session.LibraryResult
import androidx.media3.session.MediaLibraryService
import androidx.media3.session.MediaSession

@OptIn(UnstableApi::class)
internal fun AudioPlaybackService.onGetItem(
    session: MediaLibraryService.MediaLibrarySession,
    browser: MediaSession.ControllerInfo,
    mediaId: String,
): LibraryResult<MediaItem> =
    if (session.isAutoController(browser)) {
        val item = autoMediaLibrary.getItem(mediaId)
        // An id the Auto library does not know yields a bad-value error, while non-Auto browsers
        // always get not-supported.
        if (item != null) {
            LibraryResult.ofItem(item, null)
        } else {
            LibraryResult.ofError(LibraryResult.RESULT_ERROR_BAD_VALUE)
        }
    } else {
        LibraryResult.ofError(LibraryResult.RESULT_ERROR_NOT_SUPPORTED)
    }

/*
 * Picks the root item a browser starts from. Auto controllers get the root of autoMediaLibrary,
 * with extras setting the browsable and playable content style hints to 1. Other browsers get the
 * callback's recents root when the request params flag isRecent, otherwise its media root.
 */
package com.cyrolio.audio.playback

import androidx.core.os.bundleOf
import androidx.media3.common.MediaItem
import androidx.media3.common.util.UnstableApi
import androidx.media3.session.LibraryResult
import androidx.media3.session.MediaLibraryService
import androidx.media3.session.MediaSession

@OptIn(UnstableApi::class)
internal fun AudioPlaybackService.onGetLibraryRoot(
    callback: AutoSessionCallback,
    params: MediaLibraryService.LibraryParams?,
    session: MediaLibraryService.MediaLibrarySession,
    browser: MediaSession.ControllerInfo,
): LibraryResult<MediaItem> {
    // Null params count as a normal, non-recents request.
    val onStartPageResumptionRequest = params?.isRecent ?: false
    val newParams =
        if (session.isAutoController(browser)) {
            LibraryResult.ofItem(
                autoMediaLibrary.getRootItem(),
                MediaLibraryService
                    .LibraryParams
                    .Builder()
                    .setExtras(
                        bundleOf(
                            "android.media.browse.CONTENT_STYLE_BROWSABLE_HINT" to 1,
                            "android.media.browse.CONTENT_STYLE_PLAYABLE_HINT" to 1,
                        ),
                    ).build(),
            )
        } else {
            // Non-Auto roots carry empty default params, so no style extras reach these browsers.
            LibraryResult.ofItem(
                if (onStartPageResumptionRequest) {
                    callback.recentsRoot
                } else {
                    callback.mediaRoot
                },
                MediaLibraryService
                    .LibraryParams
                    .Builder()
                    .build(),
            )
        }
    return newParams
}

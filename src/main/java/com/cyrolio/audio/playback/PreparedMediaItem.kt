/*
 * Holds a media item with an optional start position, and startIndex defaults to 0 when a position
 * is set, else null.
 */
package com.cyrolio.audio.playback

import androidx.media3.common.MediaItem

data class PreparedMediaItem(
    val mediaItem: MediaItem,
    val startPosition: Long?,
    val startIndex: Int? = startPosition?.let { 0 }
)

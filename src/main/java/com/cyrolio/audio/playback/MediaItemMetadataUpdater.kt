/*
 * Applies new metadata to the item the player manager holds, but only when the metadata's playable
 * id matches that item's numeric media id; a connected controller receives the metadata, otherwise
 * the queue entry is replaced.
 */
package com.cyrolio.audio.playback

import androidx.media3.common.MediaItem
import androidx.media3.common.MediaMetadata

class MediaItemMetadataUpdater(private val service: AudioPlaybackService) {
    suspend operator fun invoke(mediaMetadata: MediaMetadata) {
        val currentMediaItem = service.playerManager.mediaItem
        if (currentMediaItem != null) {
            val updatedMediaItem: MediaItem = currentMediaItem.buildUpon()
                .setMediaMetadata(mediaMetadata)
                .build()
            // If mediaId is not numeric, the right side is null, so the check passes only when the
            // left side is also null.
            if (mediaMetadata.toPlayable()?.id == updatedMediaItem.mediaId.toIntOrNull()) {
                if (service.playerManager.isConnected()) {
                    service.playerController.updateMetaData(updatedMediaItem.mediaMetadata)
                } else {
                    // Replaces the entry at index 0 rather than looking up where the current item
                    // sits.
                    service.playerManager.replaceMediaItem(0, updatedMediaItem)
                }
            }
        }
    }
}

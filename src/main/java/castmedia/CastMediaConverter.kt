/*
 * Converts between media3 MediaItems and Cast MediaQueueItems for a Cast session. Going out, the
 * shared default converter builds the queue item. The code then derives a Playable from the
 * MediaItem and rewrites the item's media info from it: the content id becomes the playable URL,
 * the stream type is live for stations and buffered otherwise, and the content type is fixed.
 * Kind-specific fields are added to the existing custom data. Coming back, a default converter is
 * used and any exception yields an empty MediaItem.
 */
package castmedia

import androidx.media3.common.MediaItem
import com.cyrolio.audio.playback.toPlayable
import com.cyrolio.domain.player.Playable
import com.google.android.gms.cast.MediaInfo
import com.google.android.gms.cast.MediaMetadata
import com.google.android.gms.cast.MediaQueueItem
import app.util2.DateFormatter
import androidx.media3.cast.DefaultMediaItemConverter
import androidx.media3.cast.MediaItemConverter

/**
 * [MediaItemConverter] implementation using [DefaultMediaItemConverter].
 */
object CastMediaConverter : MediaItemConverter {

    /**
     * Used only by toMediaQueueItem; the reverse direction creates its own converter.
     */
    private val converter = DefaultMediaItemConverter()

    override fun toMediaItem(mediaQueueItem: MediaQueueItem): MediaItem {
        return try {
            DefaultMediaItemConverter().toMediaItem(mediaQueueItem)
        } catch (e: Exception) {
            // An empty MediaItem is returned, so callers get no exception when the queue item
            // cannot be read.
            MediaItem.Builder().build()
        }
    }

    override fun toMediaQueueItem(mediaItem: MediaItem): MediaQueueItem {
        val playable = mediaItem.toPlayable()
        // Only Playable.Station maps to live; OnDemand, PodcastEpisode and a null playable all map
        // to buffered.
        val mediaType = if (playable is Playable.Station) MediaInfo.STREAM_TYPE_LIVE else MediaInfo.STREAM_TYPE_BUFFERED

        return converter.toMediaQueueItem(mediaItem).also { queueItem ->
            val mediaInfo = queueItem.media
            val customData = mediaInfo?.customData
            // The metadata type is forced to music track for every kind of playable.
            mediaInfo?.metadata?.writer?.setMediaType(MediaMetadata.MEDIA_TYPE_MUSIC_TRACK)
            mediaInfo?.writer?.let {
                // A null playable leaves an empty content id rather than the default converter's
                // value.
                it.setContentId(playable?.url ?: "")
                it.setStreamType(mediaType)
                // The same content type is written for stations, on-demand items and podcasts.
                it.setContentType("ts_aac")
                // The custom data object is changed in place, and nothing is added when it is
                // null.
                customData?.let { json ->
                    playable?.let { item ->
                        when (item) {
                            is Playable.Station -> {
                                json.put("mediaType", "stream")
                                json.put("mediaId", item.stationCode)
                            }
                            is Playable.OnDemand -> {
                                json.put("mediaType", "listenagain")
                                json.put("mediaId", item.id)
                                // publishDate is stored as null when the on-demand item has no
                                // start.
                                json.put("publishDate", item.start?.let { start ->
                                    DateFormatter.eventTimestamp(start)
                                })
                                json.put("duration", item.duration)
                                json.put("stationCode", item.stationCode)
                            }
                            is Playable.PodcastEpisode -> {
                                json.put("mediaType", "podcast")
                                json.put("mediaId", item.id)
                                json.put("publishDate", DateFormatter.eventTimestamp(item.published))
                                json.put("duration", item.duration)
                            }
                        }
                    }
                }
                // Writes the same custom data object back, including any fields added above.
                it.setCustomData(customData)
            }
        }
    }
}

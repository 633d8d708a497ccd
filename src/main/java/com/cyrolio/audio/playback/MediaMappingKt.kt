/*
 * Converts domain Playable objects to Media3 MediaItem and MediaMetadata, and back again. Each
 * playable is serialized whole as JSON into the metadata extras, and toPlayable decodes that same
 * entry. Only metadata built by toMediaMetadata therefore converts back to a Playable. The file
 * also maps between listening progress types, RayoMediaType and Media3 media type ints.
 */
package com.cyrolio.audio.playback

import android.net.Uri
import androidx.core.os.bundleOf
import androidx.media3.common.MediaItem
import androidx.media3.common.MediaMetadata
import androidx.media3.common.MimeTypes
import com.cyrolio.audio.auto.MediaItemMapper
import com.cyrolio.data.JsonConfig
import com.cyrolio.domain.model.ListeningProgressType
import com.cyrolio.domain.player.Playable
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString

/**
 * Extras key under which toMediaMetadata stores the JSON playable and toPlayable reads it back, so
 * both sides depend on this one value.
 */
const val PLAYABLE = "playable"

fun Playable.toMediaItem(forAuto: Boolean = false): MediaItem = MediaItem.Builder()
    .setMediaId(id.toString())
    .setUri(url)
    .setMediaMetadata(toMediaMetadata(forAuto = forAuto))
    .setRequestMetadata(MediaItem.RequestMetadata.Builder().setMediaUri(Uri.parse(url)).build())
    .setMimeType(
        if (this@toMediaItem is Playable.Station && isHlsStream) {
            MimeTypes.APPLICATION_M3U8
        } else {
            MimeTypes.AUDIO_AAC
        },
    )
    .build()

fun Playable.toMediaMetadata(duration: Long? = null, forAuto: Boolean = false): MediaMetadata {
    // A duration argument overrides the playable's own, and either is clamped before encoding, so
    // -5000 is stored as 0.
    val playable = copy(duration = (duration ?: this.duration).coerceAtLeast(0L))
    val id = playable.id
    val playableJson = JsonConfig.json.encodeToString(playable)
    val metadata = bundleOf(
        "androidx.media.PlaybackStateCompat.Extras.KEY_MEDIA_ID" to id,
        PLAYABLE to playableJson,
    )
    // Only stations carry live info; for other playables each of these chains falls straight
    // through to the playable's own title, subtitle or image.
    val stationLiveInfo = (this as? Playable.Station)?.metadata
    var title: String? = stationLiveInfo?.trackTitle ?: stationLiveInfo?.showTitle ?: this.title
    var subtitle: String? = stationLiveInfo?.trackSubtitle ?: stationLiveInfo?.showSubtitle ?: this.subtitle
    if (forAuto) {
        // A station shows its live info joined as title and its own title as subtitle
        if (this is Playable.Station) {
            val stationTitle = this.title
            // Example: live track "A" with subtitle "B" on station "Radio" gives title "A - B". If
            // the live title equals the station title, as when there is no live info, it is
            // dropped and only the subtitle remains; with both null the title becomes an empty
            // string.
            if (title == stationTitle) title = null
            title = listOfNotNull(title, subtitle).joinToString(separator = " - ")
            subtitle = MediaItemMapper.getTitle(stationTitle, this.isPremium)
        } else {
            // Non-station titles go through getTitle with the premium flag, and their subtitle is
            // left unchanged.
            title = MediaItemMapper.getTitle(title.orEmpty(), isPremium)
        }
    }

    val image = stationLiveInfo?.trackImage ?: stationLiveInfo?.showImage ?: this.image

    return MediaMetadata.Builder()
        .setMediaType(
            when (this) {
                is Playable.OnDemand -> MediaMetadata.MEDIA_TYPE_MUSIC
                is Playable.PodcastEpisode -> MediaMetadata.MEDIA_TYPE_PODCAST_EPISODE
                is Playable.Station -> MediaMetadata.MEDIA_TYPE_RADIO_STATION
            },
        )
        .setIsPlayable(true)
        .setTitle(title)
        .setArtist(subtitle)
        .setArtworkUri(image?.let { Uri.parse(it) })
        .setExtras(metadata)
        .build()
}

fun MediaItem.toPlayable(): Playable? = mediaMetadata.toPlayable()

fun MediaMetadata.toPlayable(duration: Long? = null): Playable? {
    // Null when there are no extras or no PLAYABLE entry, for example for metadata built
    // elsewhere.
    val playableJson = extras?.getString(PLAYABLE) ?: return null
    val playable = JsonConfig.json.decodeFromString<Playable>(playableJson)
    // A player duration not yet known (negative, as before the media has loaded) keeps the
    // playable's own; the same clamp as toMediaMetadata then returns a negative one as 0.
    return playable.copy(duration = (duration?.takeIf { it > 0 } ?: playable.duration).coerceAtLeast(0L))
}

/**
 * Progress types cover only episodes, so no value maps to RADIO.
 */
fun ListeningProgressType.toRayoMediaType(): RayoMediaType =
    when (this) {
        ListeningProgressType.ONDEMAND_EPISODE -> RayoMediaType.ON_DEMAND
        ListeningProgressType.PODCAST_EPISODE -> RayoMediaType.PODCAST
    }

fun RayoMediaType.toMediaType(): Int =
    when (this) {
        RayoMediaType.RADIO -> MediaMetadata.MEDIA_TYPE_RADIO_STATION
        RayoMediaType.ON_DEMAND -> MediaMetadata.MEDIA_TYPE_MUSIC
        RayoMediaType.PODCAST -> MediaMetadata.MEDIA_TYPE_PODCAST_EPISODE
    }

/**
 * Inverse of toMediaType; any other int throws instead of defaulting.
 */
fun Int.toRayoMediaType(): RayoMediaType =
    when (this) {
        MediaMetadata.MEDIA_TYPE_MUSIC -> RayoMediaType.ON_DEMAND
        MediaMetadata.MEDIA_TYPE_PODCAST_EPISODE -> RayoMediaType.PODCAST
        MediaMetadata.MEDIA_TYPE_RADIO_STATION -> RayoMediaType.RADIO
        else -> throw IllegalArgumentException("Unknown media type: $this")
    }

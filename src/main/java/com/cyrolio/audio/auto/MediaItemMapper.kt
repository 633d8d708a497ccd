/*
 * Converts on-demand episodes, podcast episodes and stations into media3 MediaItems. Each
 * converter picks a title, id, media type and stream and artwork URIs, then passes them to
 * buildMediaItem. buildMediaItem packs the media id, an optional single-item hint and any
 * playback-progress values into the metadata extras. toMediaItemNode can then prefix an item's id
 * with a section name and wrap the copy in a MediaNode.
 */
package com.cyrolio.audio.auto

import android.net.Uri
import android.os.Bundle

import androidx.core.os.bundleOf
import androidx.media3.common.MediaItem
import androidx.media3.common.MediaMetadata

import app.model.OnDemandEpisode
import app.model.PodcastEpisode
import app.model.Station

import com.cyrolio.audio.StringRes
import com.cyrolio.design.component.PlaybackProgress.NotPlayed
import com.cyrolio.design.component.PlaybackProgress
import com.cyrolio.design.component.PlaybackProgress.Played
import com.cyrolio.domain.Result

object MediaItemMapper {

    /**
     * Builds a [MediaItem] with the given metadata and playback-progress extras.
     */
    fun buildMediaItem(
        title: String,
        mediaId: String,
        isBrowsable: Boolean,
        isPlayable: Boolean,
        mediaType: Int,
        isSingleItemHint: Boolean = false,
        uri: Uri? = null,
        artworkUri: Uri? = null,
        subtitle: String? = null,
        playedStatus: PlaybackProgress? = null,
    ): MediaItem {
        // At most one of these flags is true; a null playedStatus leaves all three false, so no
        // progress extras are added.
        val isPlayed = playedStatus == Played
        val isNotPlayed = playedStatus == NotPlayed
        val isInProgress = playedStatus is PlaybackProgress.InProgress

        val extras = bundleOf(
            "androidx.media.PlaybackStateCompat.Extras.KEY_MEDIA_ID" to mediaId,
        )
        if (isSingleItemHint) {
            extras.putInt("android.media.browse.CONTENT_STYLE_SINGLE_ITEM_HINT", 2)
        }
        val playedStatusBundle = when {
            // In progress gives status 1, with completion equal to progress over duration; for
            // example, 30 of 120 gives 0.25. A 0/0 ratio is NaN and becomes 0. A positive progress
            // over zero duration, or progress beyond duration, is clamped to 1.
            isInProgress ->
                bundleOf(
                    "android.media.extra.PLAYBACK_STATUS" to 1,
                    "androidx.media.MediaItem.Extras.COMPLETION_PERCENTAGE" to
                        playedStatus.run {
                            try {
                                Result.success(progress.toFloat() / duration)
                            } catch (e: Throwable) {
                                Result.failure<Float>(e)
                            }
                        }.let { result ->
                            when (result) {
                                is Result.Failure -> 0f
                                is Result.Success -> result.value.takeUnless { it.isNaN() } ?: 0f
                            }
                        }
                            .coerceIn(0f, 1f)
                            .toDouble(),
                )

            // Not played and played give statuses 0 and 2, with completion fixed at 0.0 and 1.0.
            isNotPlayed ->
                bundleOf(
                    "android.media.extra.PLAYBACK_STATUS" to 0,
                    "androidx.media.MediaItem.Extras.COMPLETION_PERCENTAGE" to 0.0,
                )

            isPlayed ->
                bundleOf(
                    "android.media.extra.PLAYBACK_STATUS" to 2,
                    "androidx.media.MediaItem.Extras.COMPLETION_PERCENTAGE" to 1.0,
                )

            else -> Bundle.EMPTY
        }
        // Merging Bundle.EMPTY adds nothing, so items without progress keep only the id and the
        // optional hint.
        extras.putAll(playedStatusBundle)
        val metadata =
            MediaMetadata.Builder()
                .setTitle(title)
                .setSubtitle(subtitle)
                .setIsPlayable(isPlayable)
                .setIsBrowsable(isBrowsable)
                .setArtworkUri(artworkUri)
                .setMediaType(mediaType)
                .setExtras(extras)
                .build()
        return MediaItem.Builder()
            .setMediaId(mediaId)
            .setMediaMetadata(metadata)
            .setUri(uri)
            .build()
    }

    /**
     * Premium titles get a crown and a space in front; for example, "News" becomes crown plus "
     * News". Other titles are returned unchanged.
     */
    fun getTitle(title: String, premium: Boolean): String = buildString {
        if (premium) append("\uD83D\uDC51 ") // Crown
        append(title)
    }

    /**
     * A null stream URL or image leaves the matching URI null; the subtitle is a fixed localized
     * string.
     */
    fun onDemandEpisodeToMediaItem(
        resourcesProvider: ResourcesProvider,
        episode: OnDemandEpisode,
        playedStatus: PlaybackProgress? = null
    ): MediaItem {
        return buildMediaItem(
            title = getTitle(episode.name, episode.isPremium),
            mediaId = episode.id.toString(),
            isBrowsable = false,
            isPlayable = true,
            mediaType = 1,
            uri = episode.streamUrl?.let { Uri.parse(it) },
            artworkUri = episode.image?.let { Uri.parse(it) },
            subtitle = resourcesProvider.getString(StringRes.auto_music),
            playedStatus = playedStatus,
        )
    }

    /**
     * Unlike the on-demand converter, this one parses the stream and image URLs without null
     * checks.
     */
    fun podcastEpisodeToMediaItem(
        resourcesProvider: ResourcesProvider,
        episode: PodcastEpisode,
        playedStatus: PlaybackProgress? = null,
    ): MediaItem {
        return buildMediaItem(
            title = getTitle(episode.title, episode.isPremium),
            mediaId = episode.id.toString(),
            isBrowsable = false,
            isPlayable = true,
            mediaType = 3,
            uri = Uri.parse(episode.streamUrl),
            artworkUri = Uri.parse(episode.imageUrl),
            subtitle = resourcesProvider.getString(StringRes.auto_podcast_episode),
            playedStatus = playedStatus,
        )
    }

    /**
     * The media id comes from stationId, while the name, streams, artwork and premium flag come
     * from station.
     */
    fun stationToMediaItem(
        station: Station,
        stationId: Int,
        stationsWithSplits: List<Station>,
        isSingleItem: Boolean = false,
    ): MediaItem {
        // Streams are tried in this order: premium HLS, premium ADTS, non-premium HLS, non-premium
        // ADTS. If all are null, the item has no URI.
        val stream = station.premiumHlsStream ?: station.premiumAdtsStream ?: station.nonPremiumHlsStream ?: station.nonPremiumAdtsStream
        // The first split, across all given stations, whose stationId matches is used.
        val stationSplit: Station.Split? = stationsWithSplits.flatMap { it.splits }.find { split -> split.stationId == stationId }
        val stationName = buildString {
            append(station.name)
            // A split name that differs from the station name is appended in parentheses; for
            // example, "City FM" with split "North" gives "City FM (North)".
            stationSplit?.trimmedStationName?.takeIf { it != station.name }?.let { split ->
                append(" ($split)")
            }
        }
        return buildMediaItem(
            title = getTitle(stationName, station.isPremium),
            mediaId = stationId.toString(),
            isBrowsable = false,
            isPlayable = true,
            mediaType = 4,
            isSingleItemHint = isSingleItem,
            uri = stream?.streamUrl?.let { Uri.parse(it) },
            artworkUri = station.imageUrl?.let { Uri.parse(it) }
        )
    }

    /**
     * Copies the item and prefixes its id with the section's enum name; for example, HOME and "42"
     * give "HOME/42". A null section leaves the id unchanged.
     */
    fun MediaItem.toMediaItemNode(
        id: SectionId? = null
    ) = with(buildUpon()) {
        setMediaId(
            listOfNotNull(id?.name, mediaId).joinToString("/")
        )
    }
        .build()
        .let(::MediaNode)

    /**
     * The JVM name stops this overload clashing with the extension above, which compiles to the
     * same parameter list.
     */
    @JvmName("toMediaItemNodeOf")
    fun toMediaItemNode(item: MediaItem, sectionId: SectionId? = null) = item.toMediaItemNode(sectionId)
}

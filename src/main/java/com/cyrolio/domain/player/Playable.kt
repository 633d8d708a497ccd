/*
 * Models the items the player can play as a sealed set of three serializable kinds: on-demand
 * recordings, podcast episodes and live stations. All three share identity, display text, image,
 * stream URL, premium flag and duration. The copy helper picks the subtype with a when and calls
 * that data class's generated copy, so each kind keeps its own extra fields. A station can carry
 * Metadata about its current show and track, from which a progress fraction and a time-range label
 * are worked out.
 */
package com.cyrolio.domain.player

import app.util2.DateFormatter
import com.cyrolio.domain.InstantSerializer
import kotlinx.serialization.Serializable
import java.time.Instant
import java.time.temporal.ChronoUnit

/**
 * Because the hierarchy is sealed, the when in copy needs no else branch, and adding a subtype
 * makes that when fail to compile until a branch is added.
 */
@Serializable
sealed class Playable {
    abstract val id: Int

    abstract val title: String
    abstract val subtitle: String

    /**
     * The URL is nullable here, but every subtype overrides it as a non-null String.
     */
    abstract val image: String?
    abstract val url: String?

    abstract val isPremium: Boolean

    /**
     * Station defaults this to 0L, while the other two kinds must be given a value.
     */
    abstract val duration: Long

    // Copies this playable, replacing the duration and URL only where a value is given.
    fun copy(
        duration: Long? = null,
        hlsUrl: String? = null,
    ) : Playable =
        when (this) {
            is OnDemand -> copy(
                id = id,
                title = title,
                subtitle = subtitle,
                url = hlsUrl ?: url,
                image = image,
                duration = duration ?: this.duration,
                isPremium = isPremium,
                brandCode = brandCode,
                stationCode = stationCode,
                showId = showId,
                showName = showName,
                start = start
            )
            is PodcastEpisode -> copy(
                id = id,
                title = title,
                subtitle = subtitle,
                url = hlsUrl ?: url,
                image = image,
                duration = duration ?: this.duration,
                isPremium = isPremium,
                published = published,
                showId = showId,
                showName = showName,
            )
            is Station -> copy(
                id = id,
                title = title,
                subtitle = subtitle,
                url = hlsUrl ?: url,
                image = image,
                isPremium = isPremium,
                duration = duration ?: this.duration,
                brandCode = brandCode,
                stationCode = stationCode,
                isHlsStream = isHlsStream,
                metadata = metadata,
                sectionId = sectionId,
            )
        }

    /**
     * Only the core fields are required; the brand, station, show and start fields default to null
     * and may be left out.
     */
    @Serializable
    data class OnDemand(
        override val id: Int,

        override val title: String,
        override val subtitle: String,

        override val url: String,
        override val image: String?,

        override val duration: Long,

        override val isPremium: Boolean,

        val brandCode: String? = null,
        val stationCode: String? = null,

        val showId: Int? = null,
        val showName: String? = null,

        @Serializable(InstantSerializer::class)
        val start: Instant? = null,
    ) : Playable()

    /**
     * Unlike OnDemand, the published instant has no default and must always be supplied.
     */
    @Serializable
    data class PodcastEpisode(
        override val id: Int,

        override val title: String,
        override val subtitle: String,

        override val url: String,
        override val image: String?,

        override val duration: Long,

        override val isPremium: Boolean,

        @Serializable(InstantSerializer::class)
        val published: Instant,

        val showId: Int? = null,
        val showName: String? = null,
    ) : Playable()

    /**
     * brandCode and stationCode are nullable but have no default, so callers of the constructor
     * must pass them explicitly.
     */
    @Serializable
    data class Station(
        override val id: Int,

        override val title: String,
        override val subtitle: String,

        override val url: String,
        override val image: String?,

        override val isPremium: Boolean,

        override val duration: Long = 0L,

        val brandCode: String?,

        val stationCode: String?,

        val isHlsStream: Boolean,

        val metadata: Metadata? = null,

        val sectionId: String? = null,
    ) : Playable() {
        @Serializable
        data class Metadata(
            val showId: Int?,
            val showTitle: String?,
            val showSubtitle: String?,

            val trackId: Int?,
            val trackTitle: String?,
            val trackSubtitle: String?,

            val showImage: String?,
            val trackImage: String?,

            val showEpisodeId: Int?,

            @Serializable(InstantSerializer::class)
            val start: Instant?,
            @Serializable(InstantSerializer::class)
            val end: Instant?
        ) {
            /**
             * trackId is not checked; a track counts only when its title, subtitle and image are
             * all present.
             */
            fun hasTrack(): Boolean = trackTitle != null && trackSubtitle != null && trackImage != null

            fun progress(): Float {
                // With no start or end time, progress is reported as 0.
                val start = start ?: return 0F
                val end = end ?: return 0F
                // Uses the wall clock, so each call can return a different value.
                val now = Instant.now()
                // Elapsed time over total length, in milliseconds: with a start of 10:00, an end
                // of 11:00 and now 10:15, this gives 900000 / 3600000 = 0.25. Before the start the
                // result is negative, and after the end it is above 1.
                return start.until(now, ChronoUnit.MILLIS) / start.until(end, ChronoUnit.MILLIS).toFloat()
            }

            fun startAndEndString(): String {
                // Local copies let the null check below smart-cast both values to non-null
                // Instant.
                val start = start
                val end = end
                return if (start != null && end != null) {
                    // Formatting is left to DateFormatter; if either bound is missing, an empty
                    // string is returned instead.
                    DateFormatter.startsAndEnds(start, end)
                } else ""
            }
        }
    }
}

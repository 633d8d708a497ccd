/*
 * Models the entries of the library shows list as a sealed hierarchy: podcast and radio shows, and
 * podcast and radio episodes. Each concrete class passes its id to the base as itemKey and a fixed
 * type string as itemContentType. Episodes share a copy function that replaces only the playback
 * fields and passes the work on to the matching data class's generated copy.
 */
package com.cyrolio.audio.ui.mylibrary.shows

import com.cyrolio.design.component.PlaybackProgress
import kotlin.time.Duration

/**
 * itemKey is the show or episode id, and itemContentType is the subclass's type string.
 */
sealed class LibraryItem(val itemKey: Int, val itemContentType: Any?) {

    /**
     * The constructor parameter showId only feeds itemKey; each subclass passes the same value it
     * exposes as the abstract showId.
     */
    sealed class ShowItem(showId: Int, val type: String) : LibraryItem(showId, type) {
        abstract val showId: Int
        abstract val selected: Boolean
        abstract val title: String
        abstract val image: String?
        abstract val isPremium: Boolean
        /**
         * Only RadioShow overrides this, so podcast shows always report null.
         */
        open val stationImage: String? = null
    }

    data class PodcastShow(
        override val showId: Int,
        override val selected: Boolean,
        override val title: String,
        override val image: String?,
        override val isPremium: Boolean,
    ) : ShowItem(showId, "podcast")

    data class RadioShow(
        override val showId: Int,
        override val selected: Boolean,
        override val title: String,
        override val image: String?,
        override val isPremium: Boolean,
        override val stationImage: String?,
    ) : ShowItem(showId, "listenagain_show")

    /**
     * Mirrors ShowItem: episodeId feeds itemKey and type feeds itemContentType.
     */
    sealed class EpisodeItem(episodeId: Int, val type: String) : LibraryItem(episodeId, type) {
        abstract val episodeId: Int
        abstract val isPlaying: Boolean
        abstract val duration: Long
        abstract val progress: Long
        abstract val episodePlayedStatus: PlaybackProgress
        abstract val selected: Boolean
        abstract val title: String
        abstract val image: String?
        abstract val timeUntilExpiry: Duration?
        abstract val isPremium: Boolean
        open val stationImage: String? = null

        /**
         * Returns a copy with the given playback fields replaced; a null argument keeps the current value.
         */
        fun copy(
            duration: Long? = null,
            progress: Long? = null,
            episodePlayedStatus: PlaybackProgress? = null,
            playing: Boolean? = null,
        ): EpisodeItem {
            // After the smart cast, the named isPlaying argument matches only the generated data
            // class copy, so this call does not recurse. For example, item.copy(progress = 30000)
            // keeps duration, episodePlayedStatus and isPlaying unchanged.
            return if (this is PodcastEpisode) {
                copy(
                    isPlaying = playing ?: isPlaying,
                    duration = duration ?: this.duration,
                    progress = progress ?: this.progress,
                    episodePlayedStatus = episodePlayedStatus ?: this.episodePlayedStatus,
                )
            } else if (this is RadioEpisode) {
                this.copy(
                    isPlaying = playing ?: isPlaying,
                    duration = duration ?: this.duration,
                    progress = progress ?: this.progress,
                    episodePlayedStatus = episodePlayedStatus ?: this.episodePlayedStatus,
                )
            } else {
                // This is reached only by a subclass other than PodcastEpisode and RadioEpisode.
                throw NoWhenBranchMatchedException()
            }
        }
    }

    data class PodcastEpisode(
        override val episodeId: Int,
        override val isPlaying: Boolean,
        override val duration: Long,
        override val progress: Long,
        override val episodePlayedStatus: PlaybackProgress,
        override val selected: Boolean,
        override val title: String,
        override val image: String?,
        override val timeUntilExpiry: Duration?,
        override val isPremium: Boolean,
    ) : EpisodeItem(episodeId, "podcast_episode")

    /**
     * The constructor parameter order differs from PodcastEpisode.
     */
    data class RadioEpisode(
        override val episodeId: Int,
        override val selected: Boolean,
        override val title: String,
        override val image: String?,
        override val isPlaying: Boolean,
        override val timeUntilExpiry: Duration?,
        override val isPremium: Boolean,
        override val duration: Long,
        override val progress: Long,
        override val episodePlayedStatus: PlaybackProgress,
        override val stationImage: String?,
    ) : EpisodeItem(episodeId, "listenagain")
}

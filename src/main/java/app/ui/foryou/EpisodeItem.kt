/*
 * Models the rows of an episode list as one sealed hierarchy: a collection row that wraps a
 * UiState of any type plus an optional tag, and playable rows that share a common set of fields
 * and two callbacks. Code that consumes these rows can switch on the subtype to pick a layout.
 * Podcast and on-demand rows add duration, progress, tag and time-left fields. Only the on-air row
 * allows a null id, and it carries a station id and a track instead.
 */
package app.ui.foryou

import com.cyrolio.design.util.UiState
import kotlin.time.Duration

/** A play or stop action of an episode row. */
typealias Action = () -> Unit

/**
 * Because the class is sealed, a `when` over EpisodeItem can be exhaustive without an else branch,
 * so adding a subtype makes every such `when` handle it.
 */
sealed class EpisodeItem {

    /**
     * UiState<*> leaves the content's type argument open, so readers must check or cast it before
     * use.
     */
    data class CollectionEpisode(
        val content: UiState<*>,
        val tagName: String?,
        val tagImage: String?,
    ) : EpisodeItem()
    
    sealed class PlayableEpisode : EpisodeItem() {
        /**
         * Nullable here only because OnAirEpisode allows null; PodcastEpisode and OnDemandEpisode
         * narrow it to a non-null Int.
         */
        abstract val playableId: Int?
        abstract val episodeImage: String?
        abstract val stationIcon: String?
        abstract val episodeTitle: String?
        abstract val episodeScheduleInfo: String
        abstract val episodeDescription: String?
        abstract val isPlaying: Boolean
        abstract val isPremium: Boolean
        abstract val entityType: String
        /**
         * Lambdas compare by identity in the generated equals, so two rows built with fresh
         * lambdas are unequal even if every other field matches.
         */
        abstract val playAction: Action
        abstract val stopAction: Action

        data class PodcastEpisode(
            override val playableId: Int,
            override val episodeImage: String?,
            override val stationIcon: String?,
            override val episodeTitle: String?,
            override val episodeScheduleInfo: String,
            override val episodeDescription: String?,
            override val isPlaying: Boolean,
            override val isPremium: Boolean,
            override val entityType: String,
            override val playAction: Action,
            override val stopAction: Action,
            val duration: Long,
            val progress: Long?,
            val tagName: String?,
            val tagImage: String?,
            val timeLeft: Duration?
        ) : PlayableEpisode()

        /**
         * Same fields and types as PodcastEpisode, kept as a separate class so the two kinds can
         * be told apart by type alone.
         */
        data class OnDemandEpisode(
            override val playableId: Int,
            override val episodeImage: String?,
            override val stationIcon: String?,
            override val episodeTitle: String?,
            override val episodeScheduleInfo: String,
            override val episodeDescription: String?,
            override val isPlaying: Boolean,
            override val isPremium: Boolean,
            override val entityType: String,
            override val playAction: Action,
            override val stopAction: Action,
            val duration: Long,
            val progress: Long?,
            val tagName: String?,
            val tagImage: String?,
            val timeLeft: Duration?
        ) : PlayableEpisode()

        data class OnAirEpisode(
            override val playableId: Int?,
            override val episodeImage: String?,
            override val stationIcon: String?,
            override val episodeTitle: String?,
            override val episodeScheduleInfo: String,
            override val episodeDescription: String?,
            override val isPlaying: Boolean,
            override val isPremium: Boolean,
            override val entityType: String,
            override val playAction: Action,
            override val stopAction: Action,
            val stationId: Int?,
            val track: NowPlayingTrack?
        ) : PlayableEpisode()
    }
}

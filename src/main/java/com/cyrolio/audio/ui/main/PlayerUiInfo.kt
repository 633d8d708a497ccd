/*
 * Models the player's display state as a sealed hierarchy with one variant per kind of playable:
 * on-demand items, stations and podcast episodes. The base class holds the fields every player
 * view reads, such as titles, images, progress and premium status. Each variant adds its own
 * extras. Each data class overrides the open properties, so a caller that checks the variant gets
 * the narrower playable type. Because the class is sealed, a `when` over PlayerUiInfo can be
 * exhaustive.
 */
package com.cyrolio.audio.ui.main

import com.cyrolio.domain.player.Playable

/**
 * Every property here is overridden by each data class except nowPlaying, which is not open and
 * therefore always holds whatever value the variant passed to this constructor.
 */
sealed class PlayerUiInfo(
    open val playable: Playable?,
    open val showId: Int?,
    open val linearProgress: Float,
    open val maxiTopImage: String,
    open val maxiTitle: String,
    open val maxiSubtitle: String,
    open val miniTitle: String,
    open val miniSubtitle: String,
    open val miniImage: String,
    open val maxiImage: String,
    val nowPlaying: CurrentlyPlayingInfo?,
    open val isPremium: Boolean,
) {

    /**
     * Groups the now-playing text, image and flags. OnDemandInfo and StationInfo accept one as
     * currentlyPlayingInfo and forward it as the base nowPlaying.
     */
    data class CurrentlyPlayingInfo(
        val headerRes: Int,
        val title: String,
        val subtitle: String,
        val image: String,
        val isPlaying: Boolean,
        val isTrack: Boolean,
    )

    /**
     * Narrows playable to Playable.OnDemand and adds maxiDuration and listeningProgress as Long
     * values, alongside the base Float linearProgress.
     */
    data class OnDemandInfo(
        override val playable: Playable.OnDemand?,
        override val showId: Int?,
        override val linearProgress: Float,
        override val maxiTopImage: String,
        override val maxiTitle: String,
        override val maxiSubtitle: String,
        override val miniTitle: String,
        override val miniSubtitle: String,
        override val miniImage: String,
        override val maxiImage: String,
        override val isPremium: Boolean,
        val maxiDuration: Long,
        val listeningProgress: Long,
        val currentlyPlayingInfo: CurrentlyPlayingInfo?,
    ) : PlayerUiInfo(
        playable = playable,
        showId = showId,
        linearProgress = linearProgress,
        maxiTopImage = maxiTopImage,
        maxiTitle = maxiTitle,
        maxiSubtitle = maxiSubtitle,
        miniTitle = miniTitle,
        miniSubtitle = miniSubtitle,
        maxiImage = maxiImage,
        miniImage = maxiImage,
        nowPlaying = currentlyPlayingInfo,
        isPremium = isPremium,
    )

    /**
     * Narrows playable to Playable.Station and carries a ready-made maxiStartAndEndString instead
     * of a duration and listening progress.
     */
    data class StationInfo(
        override val playable: Playable.Station?,
        override val showId: Int?,
        override val linearProgress: Float,
        override val maxiTopImage: String,
        override val maxiTitle: String,
        override val maxiSubtitle: String,
        override val miniTitle: String,
        override val miniSubtitle: String,
        override val miniImage: String,
        override val maxiImage: String,
        override val isPremium: Boolean,
        val maxiStartAndEndString: String,
        val currentlyPlayingInfo: CurrentlyPlayingInfo?,
    ) : PlayerUiInfo(
        playable = playable,
        showId = showId,
        linearProgress = linearProgress,
        maxiTopImage = maxiTopImage,
        maxiTitle = maxiTitle,
        maxiSubtitle = maxiSubtitle,
        miniTitle = miniTitle,
        miniSubtitle = miniSubtitle,
        maxiImage = maxiImage,
        miniImage = maxiImage,
        nowPlaying = currentlyPlayingInfo,
        isPremium = isPremium,
    )

    /**
     * Narrows playable to Playable.PodcastEpisode. It takes no currentlyPlayingInfo and passes
     * null upward, so nowPlaying is always null for podcasts.
     */
    data class PodcastInfo(
        override val playable: Playable.PodcastEpisode?,
        override val showId: Int?,
        override val linearProgress: Float,
        override val maxiTopImage: String,
        override val maxiTitle: String,
        override val maxiSubtitle: String,
        override val miniTitle: String,
        override val miniSubtitle: String,
        override val miniImage: String,
        override val maxiImage: String,
        override val isPremium: Boolean,
        val maxiDuration: Long,
        val listeningProgress: Long,
    ) : PlayerUiInfo(
        playable = playable,
        showId = showId,
        linearProgress = linearProgress,
        maxiTopImage = maxiTopImage,
        maxiTitle = maxiTitle,
        maxiSubtitle = maxiSubtitle,
        miniTitle = miniTitle,
        miniSubtitle = miniSubtitle,
        maxiImage = maxiImage,
        miniImage = maxiImage,
        nowPlaying = null,
        isPremium = isPremium,
    )
}

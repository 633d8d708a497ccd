package com.cyrolio.design.component

import com.cyrolio.design.component.PlaybackProgress as EpisodePlayedStatus

/**
 * Equality includes onClickPlay, compared by reference, so new lambdas differ.
 */
data class ShowItemData(
    val id: Int,
    val image: String?,
    val title: String?,
    val progress: EpisodePlayedStatus?,
    val duration: Long,
    val isCurrentEpisode: Boolean,
    val isPlaying: Boolean,
    val airedDate: String,
    val stationImage: String?,
    val isPremium: Boolean,
    val onClickPlay: () -> Unit
)

/*
 * Holds everything one show or episode row needs to render, including its playback state and play
 * click callback.
 */
package com.cyrolio.design.component


data class ShowItemData(
    val id: Int,
    val image: String?,
    val title: String?,
    val progress: PlaybackProgress?,
    val duration: Long,
    val isCurrentEpisode: Boolean,
    val isPlaying: Boolean,
    val airedDate: String,
    val stationImage: String?,
    val isPremium: Boolean,
    val onClickPlay: () -> Unit
)

/*
 * Display data for one podcast show. A null latestEpisode makes the play action do nothing.
 */
package com.cyrolio.audio.ui.podcasts

data class PodcastShowViewData(
    val showId: Int,
    val title: String,
    val imageUrl: String,
    val description: String,
    val channelTag: String,
    val latestEpisode: PodcastEpisodeViewData?,
    val isPremium: Boolean,
)

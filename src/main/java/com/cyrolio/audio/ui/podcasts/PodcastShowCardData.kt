/*
 * Card data for one podcast show, plus one shared placeholder card with PODCAST_LOADING_ID and
 * blank text that listOfLoading repeats.
 */
package com.cyrolio.audio.ui.podcasts

import androidx.compose.runtime.Immutable

@Immutable
data class PodcastShowCardData(
    val showId: Int,
    val title: String,
    val image: String,
    val isPremium: Boolean,
) {
    companion object {
        const val PODCAST_LOADING_ID = -1337
        private val LOADING = PodcastShowCardData(
            showId = PODCAST_LOADING_ID,
            title = "",
            image = "",
            isPremium = false,
        )

        /**
         * Every entry is the same LOADING instance, and a count of zero or less gives an empty
         * list.
         */
        fun listOfLoading(count: Int): List<PodcastShowCardData> = (0 until count).map { LOADING }
    }
}

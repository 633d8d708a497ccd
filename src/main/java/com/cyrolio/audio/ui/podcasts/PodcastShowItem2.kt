/*
 * Item kinds for a podcast show list: a header from a string resource, a featured group and a row
 * of show cards, each with a key and a content type.
 */
package com.cyrolio.audio.ui.podcasts

import androidx.annotation.StringRes

sealed class PodcastShowItem2(val itemKey: Int, val itemContentType: String) {

    data class PodcastShowHeader(@StringRes val titleRes: Int) : PodcastShowItem2(titleRes, "header")

    data class FeaturedPodcasts(val id: Int, val shows: List<PodcastShowCardData>) :
        PodcastShowItem2(id, "featured")

    data class PodcastShowRow(val id: Int, val shows: List<PodcastShowCardData>) :
        PodcastShowItem2(id, "row")
}

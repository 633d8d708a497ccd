package com.cyrolio.audio.ui.podcasts

import androidx.annotation.StringRes

sealed class PodcastShowItem2(val itemKey: Int, val itemContentType: String) {

    /**
     * The header's key is its string resource id, so two headers built from the same string share
     * a key.
     */
    data class PodcastShowHeader(@StringRes val stringRes: Int) : PodcastShowItem2(stringRes, "header")

    data class FeaturedPodcasts(val key: Int, val podcasts: List<PodcastShowCardData>) :
        PodcastShowItem2(key, "featured")

    data class PodcastShowRow(val key: Int, val podcasts: List<PodcastShowCardData>) :
        PodcastShowItem2(key, "row")
}

package com.cyrolio.audio.ui.navigation

/** Podcast show page; createRoute(42) gives "podcastShow?podcastShowId=42". */
data object PodcastShowRoute : NestedRoute("podcastShow?podcastShowId={podcastShowId}") {
    fun createRoute(podcastShowId: Int) = "podcastShow?podcastShowId=$podcastShowId"
}

data object PreferencesRoute : NestedRoute("preferences")

data object PremiumRoute : NestedRoute("premium")

data object PremiumUpsellRoute : NestedRoute("premium_upsell")

/*
 * Builds a LazyListScope content lambda that emits one PodcastCard per show in the featured set.
 * Each card's click passes that show and the PODCASTS_FEATURED origin to the caller's handler.
 */
package com.cyrolio.audio.ui.podcasts

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.ui.unit.Dp
import com.cyrolio.design.component.PodcastCard
import com.cyrolio.domain.OriginLocation

/**
 * Returns the builder instead of emitting items, so the caller applies it inside a lazy list's
 * content block. An empty shows list emits nothing.
 */
fun featuredPodcastsRowContent(
    featured: PodcastShowItem2.FeaturedPodcasts,
    itemWidth: Dp,
    isTablet: Boolean,
    onShowClick: (PodcastShowCardData, OriginLocation) -> Unit,
): LazyListScope.() -> Unit = {
    items(featured.shows) { show ->
        PodcastCard(
            size = itemWidth,
            title = show.title,
            subtitle = show.image,
            enabled = show.isPremium,
            hideSubtitle = false,
            maxLines = 2,
            onClick = { onShowClick(show, OriginLocation.PODCASTS_FEATURED) },
        )
    }
}

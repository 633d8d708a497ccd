package com.cyrolio.audio.ui.podcasts

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.ui.unit.Dp
import com.cyrolio.domain.OriginLocation

/**
 * Returns the content as a lambda for the caller's lazy list. Every card shares the given width
 * and click handler.
 */
fun featuredPodcastsRowContent(
    featured: PodcastShowsSection.Featured,
    itemWidth: Dp,
    isTablet: Boolean,
    onShowClick: (PodcastShowCardData, OriginLocation) -> Unit,
): LazyListScope.() -> Unit = {
    items(featured.shows) { show ->
        FeaturedPodcastCard(
            showData = show,
            width = itemWidth,
            isTablet = isTablet,
            onClick = onShowClick,
        )
    }
}

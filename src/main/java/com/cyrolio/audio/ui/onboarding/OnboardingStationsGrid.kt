/*
 * Adds onboarding station items to a lazy grid in a fixed order: a full-width header, the featured
 * discs, a second full-width header, then the remaining stations. Each disc passes its inner
 * Station to onStationClick.
 */
package com.cyrolio.audio.ui.onboarding

import androidx.compose.ui.text.style.TextAlign
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.items
import app.model.Station
import com.cyrolio.design.component.DiscSize
import com.cyrolio.design.component.TagDisc

internal fun LazyGridScope.OnboardingStationsGrid(
    featuredStations: List<OnboardingStation>,
    stations: List<OnboardingStation>,
    title: String,
    count: TextAlign,
    subtitle: String,
    heading: String,
    onBack: () -> Unit,
    discSize: DiscSize,
    onStationClick: (Station) -> Unit,
    onFavoriteClick: (Station) -> Unit
) {
    // maxLineSpan makes the header take a whole row whatever the column count.
    item(span = { GridItemSpan(maxLineSpan) }) {
        NearbyStationsHeader(title, count, subtitle, heading, onBack)
    }
    // Each featured station fills one cell. highlighted comes from the wrapper, and a click hands
    // back the inner Station rather than the wrapper.
    items(featuredStations) { station ->
        TagDisc(
            name = station.station.name,
            imageUrl = station.station.imageUrl,
            onlySingleLine = false,
            highlighted = station.highlighted,
            discSize = discSize,
            onClick = { onStationClick(station.station) }
        )
    }
    // This header also spans a full row and separates the featured discs from the rest. It
    // receives only count.
    item(span = { GridItemSpan(maxLineSpan) }) {
        PopularStationsHeader(count)
    }
    // These stations are drawn the same way as the featured ones. An empty list leaves the header
    // with nothing after it.
    items(stations) { station ->
        TagDisc(
            name = station.station.name,
            imageUrl = station.station.imageUrl,
            onlySingleLine = false,
            highlighted = station.highlighted,
            discSize = discSize,
            onClick = { onStationClick(station.station) }
        )
    }
}

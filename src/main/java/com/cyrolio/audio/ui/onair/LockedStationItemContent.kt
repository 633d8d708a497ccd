/*
 * Adds the locked stations to a lazy list as disabled station rows. Tapping any of them calls
 * navigateToPremium instead of playing, and the row matching the last locked station gets 20.dp of
 * bottom space.
 */
package com.cyrolio.audio.ui.onair

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.cyrolio.design.modifier.safeClickable
import app.model.Station

import app.ui.station.StationItem

internal fun LazyListScope.lockedStationItems(
    lockedStations: List<Station>,
    navigateToPremium: () -> Unit,
    nowPlayingId: Int?,
) {
    items(lockedStations) { currentStation ->
        val bottomPadding = when (currentStation) {
            // The `when` branch matches by equality, so any station equal to the last one also
            // gets the padding. last() is only reached inside the item lambda, which never runs
            // for an empty list.
            lockedStations.last() -> 20.dp
            else -> 0.dp
        }
        StationItem(
            station = currentStation,
            selected = currentStation.isCurrentlyPlaying(nowPlayingId),
            enabled = false,
            modifier = Modifier
                .safeClickable(onClick = navigateToPremium)
                .padding(bottom = bottomPadding),
        )
    }
}

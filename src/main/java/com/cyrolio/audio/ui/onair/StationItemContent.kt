/*
 * Adds the playable stations to a lazy list as enabled rows. Each tap runs a PlayOrSelectAction
 * built from the station, the playing id, the stop and play callbacks and whether genre tags are
 * selected. Locked stations are only checked to decide the bottom gap, which the locked rows add
 * themselves when they follow.
 */
package com.cyrolio.audio.ui.onair

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.cyrolio.design.modifier.safeClickable
import com.cyrolio.domain.TrackedComponentName
import app.model.Station

import app.ui.station.StationItem

internal fun LazyListScope.stationItems(
    stations: List<Station>,
    lockedStations: List<Station>,
    nowPlayingId: Int?,
    stop: () -> Unit,
    playStation: (Station, TrackedComponentName) -> Unit,
    hasSelectedTags: Boolean,
) {
    items(stations) { currentStation ->
        // The last station only gets extra space below it when no locked stations follow
        val bottomPadding = when (currentStation) {
            // Example: with stations [A, B] and no locked stations, B gets 20.dp. With any locked
            // station, B gets 0.dp and the last locked row gets the gap.
            stations.last() -> if (lockedStations.isEmpty()) 20.dp else 0.dp
            else -> 0.dp
        }
        // A new action is built only when one of these inputs changes. The lambda passed to
        // safeClickable calls the action that was remembered for the current inputs.
        val onClick = remember(currentStation, nowPlayingId, stop, playStation, hasSelectedTags) {
            PlayOrSelectAction(currentStation, nowPlayingId, stop, playStation, hasSelectedTags)
        }
        StationItem(
            station = currentStation,
            selected = currentStation.isCurrentlyPlaying(nowPlayingId),
            enabled = true,
            modifier = Modifier
                .safeClickable(onClick = { onClick() })
                .padding(bottom = bottomPadding),
        )
    }
}

/*
 * Maps a Station onto the shared station list row. It prefers now-playing data, falls back to the
 * on-air episode or the slogan, and marks the row as selected or locked.
 */
package app.ui.station

import adaptive.orTabletHorizontalSpacing
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import app.model.Station
import app.theme.AppTheme
import com.cyrolio.design.component.StationListItem

@Composable fun StationItem(modifier: Modifier = Modifier, station: Station, selected: Boolean, enabled: Boolean, horizontalSpacing: Dp = orTabletHorizontalSpacing(AppTheme.spacing.spacing24)) {
    val nowPlaying = station.nowPlaying
    val onAir      = station.onAir
    // When nowPlaying is null, the subtitle and image are null outright; otherwise they fall back
    // to on-air values only if the now-playing string is empty. The detail line uses the artist
    // unless it is null or empty, and uses the slogan in that case. A premium-only station shows
    // the overlay only while it is disabled.
    StationListItem(modifier        = modifier,
                    stationName     = station.name,
                    subtitle        = nowPlaying?.let { it.nowPlayingTrack.ifEmpty { onAir?.episodeTitle } },
                    detail          = nowPlaying?.nowPlayingArtist?.ifEmpty { null } ?: station.slogan,
                    imageUrl        = nowPlaying?.let { it.nowPlayingSmallImage.ifEmpty { onAir?.episodeImageUrlOrNull } },
                    logoUrl         = station.imageUrl,
                    isNowPlaying    = selected,
                    showOverlay     = station.isPremiumOnly && !enabled,
                    isHighlighted   = selected,
                    horizontalPadding = horizontalSpacing)
}

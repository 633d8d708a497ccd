/*
 * Shows a titled preview of stations split into side-by-side columns, whose count follows screen
 * width and orientation. An empty list is first replaced by six null placeholders, then the list
 * is chunked into groups. Each group becomes one equal-width column in a Row. In it, null entries
 * render a loading item and real stations render a StationItem.
 */
package com.cyrolio.audio.ui.settings.premiumupsell

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.cyrolio.audio.R
import com.cyrolio.design.component.RayoText
import com.cyrolio.design.component.StationListItemLoading
import app.model.Station
import adaptive.isLandscape
import adaptive.isWideScreen
import app.ui.station.StationItem
import app.theme.AppTheme

/**
 * Accepts nullable entries, so a loading state can be expressed as nulls, either alone or mixed
 * with real stations.
 */
@Composable
fun PreviewStations(previewStations: List<Station?>) {
    val orientation = LocalConfiguration.current

    // Chunk size is 6 / columnCount, so the six placeholders split as 6, 3+3 or 2+2+2. A real list
    // is chunked by that same size whatever its length. With 2 columns, 4 stations give [[a, b,
    // c], [d]], and 8 give three groups of 3, 3 and 2.
    val columnCount: Int =
        when {
            // Medium screen size and above in landscape mode
            orientation.isWideScreen && orientation.isLandscape -> 3

            // Medium screen size and above
            orientation.isWideScreen -> 2

            // Small screens in portrait
            else -> 1
        }

    // Null entries are shown as loading placeholders
    val previewStationsWithFallback =
        previewStations.ifEmpty { MutableList<Station?>(6) { null } }

    // Example:
    // columnCount            = 2
    // previewStationsChunked = [[1, 2, 3], [4, 5, 6]]
    val previewStationsChunked =
        previewStationsWithFallback.chunked(6 / columnCount)

    Column(modifier = Modifier) {
        val word = stringResource(R.string.premium_upsell_preview_title)
        val trialText = stringResource(R.string.premium_upsell_preview_subtitle)

        RayoText(
            text = word,
            style = AppTheme.typography.heading.sectionTitle,
            color = AppTheme.colors.neutral1000to0,
        )

        // The subtitle gets spacing8 above and below, which separates it from the heading and from
        // the station columns.
        RayoText(
            modifier = Modifier.padding(vertical = AppTheme.spacing.spacing8),
            text = trialText,
            style = AppTheme.typography.body.subtitle,
            color = AppTheme.colors.neutral650to350,
        )

        Row(
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.spacedBy(AppTheme.spacing.spacing24),
            modifier = Modifier.fillMaxWidth(),
        ) {
            // Each chunk becomes one Column with weight 1f, so all columns share the row width
            // equally after the spacing24 gaps, however many items each holds.
            previewStationsChunked.forEach { stations ->
                Column(
                    modifier = Modifier.weight(1f),
                    verticalArrangement = Arrangement.Top,
                ) {
                    stations.forEach { station ->
                        if (station == null) {
                            // Placeholder for loading state :)
                            StationListItemLoading()
                        } else {
                            // Preview items are shown unselected and enabled, with no horizontal
                            // spacing, because the Row already spaces the columns apart.
                            StationItem(
                                station = station,
                                selected = false,
                                enabled = true,
                                horizontalSpacing = 0.dp,
                            )
                        }
                    }
                }
            }
        }
    }
}

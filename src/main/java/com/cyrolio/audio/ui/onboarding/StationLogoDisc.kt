/*
 * Draws a station's image as a circle, sized from the disc size and clipped to the theme's circle
 * shape.
 */
package com.cyrolio.audio.ui.onboarding

import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import app.model.Station
import app.theme.AppTheme
import com.cyrolio.design.component.DiscSize
import com.cyrolio.design.component.RayoImage

@Composable
fun StationLogoDisc(station: Station, discSize: DiscSize) {
    // Crop scales the image to cover the whole square, so the circular clip leaves no empty edges.
    RayoImage(
        url = station.imageUrl,
        modifier = Modifier
            .size(discSize.size)
            .clip(AppTheme.shapes.circle),
        contentScale = ContentScale.Crop
    )
}

/*
 * Draws a row of circular thumbnails from the given URLs, each pulled left onto its predecessor
 * and layered beneath it, so the discs read as a stacked cluster.
 */
package com.cyrolio.design.component

import adaptive.orVeryNarrowScreen
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.times
import androidx.compose.ui.zIndex
import app.theme.AppTheme

@Composable
fun OverlappingMiniDiscs(imageUrls: List<String>) {
    // orVeryNarrowScreen chooses the disc size from the xl and l theme dimensions.
    val discSize = orVeryNarrowScreen(AppTheme.dimensions.xl, AppTheme.dimensions.l)
    Row(
        modifier = Modifier,
        verticalAlignment = Alignment.Top,
    ) {
        // For index 2, the offset is -0.5 × discSize and the zIndex is -2, so earlier discs draw
        // on top; an empty list draws nothing.
        imageUrls.forEachIndexed { index, imageUrl ->
            RayoImage(
                modifier = Modifier
                    .size(discSize)
                    // each disc overlaps the previous one by a quarter of its size
                    .offset(x = -(0.25f * index * discSize))
                    .zIndex(-index.toFloat())
                    .clip(CircleShape),
                url = imageUrl,
            )
        }
    }
}

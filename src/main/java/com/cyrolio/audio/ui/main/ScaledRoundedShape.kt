/*
 * Builds an outline path from the height of the given size and a scale factor. It adds a rounded
 * square inset from the edges, then two more shapes through addMiniPlayerRoundRect at two start
 * offsets.
 */
package com.cyrolio.audio.ui.main

import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.RoundRect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp

class ScaledRoundedShape(val scale: Float) : Function3<Path, Size, LayoutDirection, Unit> {
    override operator fun invoke(
        path: Path,
        size: Size,
        layoutDirection: LayoutDirection
    ) {
        // Dp values are used as raw numbers, so scale 1 gives a corner radius and an inset of 4.
        val cornerRadius = 4.dp.value * scale
        val inset = scale * 4.dp.value
        // Only the height sets the square's extent: height 40 at scale 1 gives a rect from 4 to 36
        // on both axes with corner radius 4.
        val innerEnd = size.height - inset
        val roundRect = RoundRect(inset, inset, innerEnd, innerEnd, CornerRadius(cornerRadius, cornerRadius))
        path.addRoundRect(roundRect)
        val gap = scale * 12.dp.value
        val startOffset = scale * 14.dp.value
        path.addMiniPlayerRoundRect(
            innerEnd,
            size,
            gap,
            cornerRadius,
            scale,
            startOffset
        )
        // The second start is startOffset plus gap plus 8 scaled, so scale 1 gives starts of 14
        // and 34.
        path.addMiniPlayerRoundRect(
            innerEnd,
            size,
            gap,
            cornerRadius,
            scale,
            8.dp.value * scale + (startOffset + gap)
        )
    }
}

/*
 * Draws the now-playing icon centred in a box. The box's background is picked by the Background
 * value: none, a radial fade from 70% black to transparent, or a flat 30% black overlay. The
 * caller's modifier comes before the background, so its size and shape bound the overlay.
 */
package com.cyrolio.design.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color

@Composable
fun NowPlayingBox(
    modifier: Modifier = Modifier,
    indicatorModifier: Modifier = Modifier.fillMaxSize(0.48f),
    background: Background = Background.NONE,
) {
    Box(
        modifier = modifier.then(
            when (background) {
                Background.NONE -> Modifier
                Background.RADIAL -> Modifier.background(
                    brush = Brush.radialGradient(
                        colors = listOf(
                            Color.Black.copy(alpha = 0.7f),
                            Color.Black.copy(alpha = 0.5f),
                            Color.Transparent
                        )
                    )
                )
                Background.DARK_OVERLAY -> Modifier.background(Color.Black.copy(alpha = 0.3f))
            },
        ),
        contentAlignment = Alignment.TopStart
    ) {
        // Centre alignment on the icon overrides the box's TopStart. The default indicatorModifier
        // sizes the icon to 48% of the box, and passing any other modifier drops that size.
        NowPlayingIcon(modifier = indicatorModifier.align(Alignment.Center))
    }
}

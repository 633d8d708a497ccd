/*
 * Draws a now-playing icon centred on a dark radial fade, and adds a translucent circular tint
 * when isOnAir is true. The caller's modifier sizes the box, and outterModifier sizes the icon,
 * which by default fills 48% of the box.
 */
package com.cyrolio.design.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import app.theme.RayoTheme
import app.theme.AppTheme

@Composable
fun  NowPlayingOnAirBox(
    modifier: Modifier,
    outterModifier: Modifier = Modifier.fillMaxSize(0.48F),
    isOnAir: Boolean = false,
){
    // This modifier is chained before the gradient, so the circular tint is drawn beneath the
    // fade.
    val innerModifier = if (isOnAir) {
        Modifier
            .background(
                color = AppTheme.colors.neutral1000to1000.copy(alpha = 0.2F),
                shape = CircleShape
            )
    } else {
        Modifier
    }
    // The gradient runs from 75% black at the centre through 60% to transparent at the edge.
    Box(
        modifier = modifier
            .then(innerModifier)
            .background(
                brush = Brush.radialGradient(
                    colors = listOf(
                        Color.Black.copy(alpha = 0.75F),
                        Color.Black.copy(alpha = 0.60F),
                        Color.Transparent
                    )
                )
            )
    ) {
        NowPlayingIcon(
            modifier = outterModifier
                .align(Alignment.Center)
        )
    }
}

/**
 * The preview keeps the default isOnAir false, so it shows only the gradient without the tint.
 */
@Preview
@Composable
fun NowPlayingOnAirBoxPreview() {
    RayoTheme {
        NowPlayingOnAirBox(modifier = Modifier)
    }
}

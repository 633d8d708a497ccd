/*
 * Draws the secondary gradient image anchored top-start, with a fixed 628dp height and a 144dp
 * rightward shift. The shift is applied in the graphics layer, so it moves only the drawn pixels,
 * and layout still sees the unshifted bounds. Crop scaling fills the box uniformly and cuts off
 * whatever overflows.
 */
package com.cyrolio.design.component

import adaptive.isLandscape
import adaptive.orWideScreen
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.resource.DrawableIds

@Composable
fun SecondaryGradient(
    modifier: Modifier = Modifier,
) {
    val isLandscapeMode = LocalConfiguration.current.isLandscape
    // height(628.dp) comes before the orientation modifier, so it fixes the height constraint that
    // fillMaxWidth or fillMaxHeight then receive.
    Image(
        modifier = modifier
            .graphicsLayer { translationX = 144.dp.toPx() }
            .height(height = 628.dp)
            .then(
                other = when {
                    isLandscapeMode -> Modifier.fillMaxWidth()
                    else -> Modifier.fillMaxHeight(0.7f.orWideScreen(0.6f))
                },
            ),
        painter = painterResource(
            id = DrawableIds.secondary_gradient,
        ),
        contentDescription = null,
        alignment = Alignment.TopStart,
        contentScale = ContentScale.Crop,
    )
}

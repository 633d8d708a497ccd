/*
 * Draws a decorative gradient image anchored to the top-start corner, taking the drawable from
 * GradientType and its size from the current orientation. In landscape the image fills the width.
 * In portrait it fills a fraction of the available height. The caller's modifier comes first, and
 * the orientation-dependent size is chained after it.
 */
package com.cyrolio.design.component

import adaptive.isLandscape
import adaptive.orWideScreen
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.painterResource
import app.resource.DrawableIds

@Composable
fun Gradient(
    modifier: Modifier = Modifier,
    type: GradientType = GradientType.PRIMARY,
) {
    val isLandscapeMode = LocalConfiguration.current.isLandscape
    Image(
        modifier = modifier
            .then(
                other = when {
                    isLandscapeMode -> Modifier.fillMaxWidth()
                    else -> Modifier.fillMaxHeight(0.7f.orWideScreen(0.6f))
                },
            ),
        painter = painterResource(
            id = when (type) {
                GradientType.PRIMARY -> DrawableIds.primary_gradient
                GradientType.PREMIUM -> DrawableIds.premium_gradient
            },
        ),
        contentDescription = null,
        alignment = Alignment.TopStart,
        contentScale = when {
            // FillBounds stretches the drawable non-uniformly to the full-width box, so it may
            // distort. FillHeight keeps the aspect ratio and matches the height, so the width may
            // overflow or fall short.
            isLandscapeMode -> ContentScale.FillBounds
            else -> ContentScale.FillHeight
        },
    )
}

/*
 * Draws a login banner of three equal-height image strips that scroll without end, with rows 1 and
 * 3 built with ScrollDirection.Left and row 2 with ScrollDirection.Right. LoginHero picks the
 * primary or fallback bitmaps and a starting offset for each row from rowOffset. Each
 * ScrollingImageRow animates one float offset and passes it, a remembered ScaledImageShader and an
 * edge-fade fraction to GradientFadeDrawer, which paints the row. Because the offset is read
 * during composition, every animation frame recomposes the row.
 */
package com.cyrolio.design.component

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.CompositingStrategy
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.imageResource
import resources.R
import app.theme.AppTheme
import adaptive.isLandscape
import adaptive.isWideScreen

@Composable
fun LoginHero(modifier: Modifier = Modifier, primary: Boolean) {
    // Each row takes weight(1f), so the three split the column height equally around the spacing8
    // gaps.
    Column(modifier = modifier, horizontalAlignment = Alignment.Start, verticalArrangement = Arrangement.spacedBy(AppTheme.spacing.spacing8)) {
        ScrollingImageRow(
            image = ImageBitmap.imageResource(if (primary) R.drawable.login_hero_row_1 else R.drawable.login_hero_fallback_row_1),
            direction = ScrollDirection.Left,
            baseOffset = rowOffset(isRow1 = true)
        )

        // Row 2 runs the other way and starts further along, so it sits visibly out of step with
        // rows 1 and 3.
        ScrollingImageRow(
            image = ImageBitmap.imageResource(if (primary) R.drawable.login_hero_row_2 else R.drawable.login_hero_fallback_row_2),
            direction = ScrollDirection.Right,
            baseOffset = rowOffset(isRow1 = false)
        )

        ScrollingImageRow(
            image = ImageBitmap.imageResource(if (primary) R.drawable.login_hero_row_3 else R.drawable.login_hero_fallback_row_3),
            direction = ScrollDirection.Left,
            baseOffset = rowOffset(isRow1 = true)
        )
    }
}

/**
 * The offsets are only larger when the screen is both wide and landscape: -240 for rows 1 and 3
 * and -580 for row 2, against -130 and -460 otherwise.
 */
@Composable
private fun rowOffset(isRow1: Boolean): Float {
    val configuration = LocalConfiguration.current
    return if (configuration.isWideScreen && configuration.isLandscape) {
        if (isRow1) -240f else -580f
    } else if (isRow1) -130f else -460f
}

@Composable
private fun ColumnScope.ScrollingImageRow(
    image: ImageBitmap,
    direction: ScrollDirection,
    baseOffset: Float,
    durationMillis: Int = 400000
) {
    // For example, on a 650 dp wide landscape screen the fraction is 65 / 650 = 0.1, while
    // portrait gets 0 and skips the fade.
    val config = LocalConfiguration.current
    // Share of the screen width faded out at the edges; only used in landscape
    val maskFraction = if (config.isLandscape) 65f / config.screenWidthDp else 0f

    val transition = rememberInfiniteTransition()
    // One cycle moves the offset from baseOffset by direction times the bitmap's pixel width over
    // 400000 ms with linear easing, and Restart snaps it back to the start.
    val offsetAnimation = transition.animateFloat(
        initialValue = baseOffset,
        targetValue = baseOffset + (direction * image.width.toFloat()),
        animationSpec = infiniteRepeatable(
            animation = tween(durationMillis = durationMillis, easing = LinearEasing),
            repeatMode = RepeatMode.Restart
        )
    )

    // With no remember keys, the shader is built once and keeps the first image and baseOffset
    // this row saw.
    val shader = remember { ScaledImageShader(image, baseOffset) }
    // Reading value here, not inside the draw lambda, recomposes the row and builds a new
    // GradientFadeDrawer on each frame.
    val pathOffset = offsetAnimation.value

    Box(
        Modifier
            .weight(1f)
            .fillMaxWidth()
            .then(
                if (maskFraction > 0f) {
                    // An offscreen layer makes the row draw into its own buffer, so any alpha
                    // blending the drawer does affects only this row.
                    Modifier.graphicsLayer { compositingStrategy = CompositingStrategy.Offscreen }
                } else {
                    // Without a mask no extra layer is allocated.
                    Modifier
                }
            )
            .drawWithContent(GradientFadeDrawer(shader, pathOffset, maskFraction))
    )
}

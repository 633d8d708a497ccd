/*
 * Provides the shimmer placeholder modifiers. The boolean overload passes kind 0 to
 * ConditionalComposedModifier, which adds the themed shimmer only when enabled. The other overload
 * animates a gradient position without end and hands each value to a BackgroundModifier, which
 * paints the gradient over the content.
 */
package com.cyrolio.design.modifier

import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.debugInspectorInfo

/**
 * Show a placeholder as defined by the current theme
 *
 * @param enabled state of the loading placeholder
 */
fun Modifier.loadingShimmer(enabled: Boolean): Modifier = composed(
    factory = { ConditionalComposedModifier(enabled, 0).invoke(this) },
)

/**
 * The position runs from -0.5 to 1.5 in 1000ms and restarts, so the centre stop sweeps past both
 * edges. Reading it in the factory recomposes each frame with a new BackgroundModifier.
 */
fun Modifier.loadingShimmer(
    shape: Shape = RectangleShape,
    startColor: Color = Color.Transparent,
    shimmerColor: Color,
): Modifier = composed(
    factory = {
        val translateAnim: Float by rememberInfiniteTransition().animateFloat(
            initialValue = -0.5f,
            targetValue = 1.5f,
            animationSpec = infiniteRepeatable(animation = tween(durationMillis = 1000, easing = FastOutSlowInEasing)),
        )
        then(
            BackgroundModifier(translateAnim, shape, startColor, shimmerColor, debugInspectorInfo {
                name = "loadingShimmer"
                properties["shape"] = shape
                // startColor becomes the edge colour in the drawn gradient and shimmerColor the
                // centre colour.
                properties["highlightColor"] = startColor
                properties["baseColor"] = shimmerColor
            })
        )
    },
)

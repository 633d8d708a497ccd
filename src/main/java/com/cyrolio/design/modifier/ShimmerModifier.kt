package com.cyrolio.design.modifier

import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import com.cyrolio.design.component.EditStationsItemLambda

/**
 * Show a placeholder as defined by the current theme
 *
 * @param enabled state of the loading placeholder
 */
fun Modifier.loadingShimmer(enabled: Boolean): Modifier = composed(
    factory = { ConditionalComposedModifier(enabled, 0).invoke(this) },
)

/**
 * The themed overload passes only shimmerColor, so it gets a rectangle and a transparent start
 * colour.
 */
fun Modifier.loadingShimmer(
    shape: Shape = RectangleShape,
    startColor: Color = Color.Transparent,
    shimmerColor: Color,
): Modifier = composed(
    factory = EditStationsItemLambda(shape, startColor, shimmerColor, 1),
)

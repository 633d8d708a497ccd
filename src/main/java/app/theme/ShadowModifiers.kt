/*
 * Provides preset shadow modifiers that all end in drawShadow, which wraps ShadowDrawBehind in
 * drawBehind so the shadow is painted beneath the modified content. The presets differ only in
 * color, offset, blur and spread. A negative spread shrinks the shadowed rect, so the blur stays
 * closer to the content's edges.
 */
package app.theme

import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp

/**
 * The default cornerRadius of 0dp gives square corners; pass the radius of the content's own shape
 * so the shadow matches it.
 */
fun Modifier.smallShadow(
    cornerRadius: Dp = Dp(0f)
): Modifier =
    drawShadow(
        color = Color(0x1F20142F),
        cornerRadius = cornerRadius,
        offsetX = Dp(0f),
        offsetY = Dp(4f),
        blurRadius = Dp(12f),
        spread = Dp(-4f)
    )

fun Modifier.largeShadow(
    cornerRadius: Dp = Dp(0f)
): Modifier =
    drawShadow(
        color = Color(0x1F20142F),
        cornerRadius = cornerRadius,
        offsetX = Dp(0f),
        offsetY = Dp(14f),
        blurRadius = Dp(24f),
        spread = Dp(0f)
    )

fun Modifier.stationDiscShadow(cornerRadius: Dp = Dp(0f)): Modifier = drawShadow(
    color = Color(0x40E367C0),
    cornerRadius = cornerRadius,
    offsetX = Dp(0f),
    offsetY = Dp(12f),
    blurRadius = Dp(20f),
    spread = Dp(0f)
)

/**
 * composed lets the branch read AppTheme.colors.isLight when the modifier is applied in
 * composition, so the choice of shadow is made against the current theme.
 */
fun Modifier.miniPlayerShadow(): Modifier =
    composed {
        // Dark themes get a faint light-tinted shadow instead of a dark one
        if (!AppTheme.colors.isLight) {
            dropShadowSmall(Color(0x20FFFFFF))
        } else {
            dropShadow(Color(0x1F000000))
        }
    }

/**
 * This takes no corner radius, so drawShadow's default of 0dp gives square corners, and the same
 * holds for dropShadowSmall.
 */
private fun Modifier.dropShadow(color: Color): Modifier =
    drawShadow(
        color = color,
        offsetX = Dp(0f),
        offsetY = Dp(4f),
        blurRadius = Dp(4f),
        spread = Dp(0f)
    )

private fun Modifier.dropShadowSmall(color: Color): Modifier =
    drawShadow(
        color = color,
        offsetX = Dp(0f),
        offsetY = Dp(4f),
        blurRadius = Dp(12f),
        spread = Dp(-4f)
    )

private fun Modifier.drawShadow(
    color: Color,
    cornerRadius: Dp = Dp(0f),
    offsetX: Dp,
    offsetY: Dp,
    blurRadius: Dp,
    spread: Dp
): Modifier =
    this.drawBehind(
        ShadowDrawBehind(
            blurRadius = blurRadius,
            offsetX = offsetX,
            offsetY = offsetY,
            color = color,
            spread = spread,
            cornerRadius = cornerRadius
        )
    )

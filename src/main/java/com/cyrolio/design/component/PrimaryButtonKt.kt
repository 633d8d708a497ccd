/*
 * Builds the primary button's colour set from theme colours and hands it, with all the state and
 * layout arguments, to RayoButton, which does the drawing.
 */
package com.cyrolio.design.component

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.compositeOver
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.theme.AppTheme

/**
 * The default interactionSource is remembered, so it survives recomposition unless the caller
 * passes one in to observe or share presses.
 */
@Composable
@JvmName("PrimaryButton_7Q9fAwY")
fun PrimaryButton(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    isLoading: Boolean = false,
    iconRes: Int? = null,
    cornerRadius: Dp = 10.dp,
    textStyle: TextStyle = AppTheme.typography.button.primary,
    contentPadding: PaddingValues = ContentPadding,
    width: Dp = Dp.Unspecified,
    minHeight: Dp = MinButtonHeight,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() }
)
{
    // Eight theme colours are passed to ButtonColors by position; the fifth blends neutral1000to0
    // at 80% alpha over neutral0to1000 into a single opaque colour, and the last two are pink at
    // 30% alpha and full pink.
    val buttonColors = ButtonColors(
        AppTheme.colors.neutral1000to0,
        AppTheme.colors.neutral0to1000,
        AppTheme.colors.neutral650to350,
        AppTheme.colors.neutral150to750,
        AppTheme.colors.neutral1000to0.copy(alpha = 0.8f).compositeOver(AppTheme.colors.neutral0to1000),
        AppTheme.colors.neutral0to1000,
        AppTheme.colors.pink.copy(alpha = 0.3f),
        AppTheme.colors.pink,
    )
    // The first eight arguments are positional, so their order must match RayoButton's parameters;
    // width is forwarded as minWidth, not as a fixed width.
    RayoButton(
        text, onClick, buttonColors, modifier, enabled, isLoading, iconRes, cornerRadius,
        textStyle = textStyle, contentPadding = contentPadding, minWidth = width, minHeight = minHeight,
        interactionSource = interactionSource
    )
}

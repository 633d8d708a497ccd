/*
 * Draws an indeterminate circular progress indicator in the theme's pink over a 30%-alpha pink
 * track, tagged "loading_indicator" so UI tests can find it.
 */
package com.cyrolio.design.component

import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.theme.AppTheme

// size sets the indicator's size and its default stroke width.
@Composable
@JvmName("LoadingIndicator_H1MyYkw")
fun LoadingIndicator(
    modifier: Modifier = Modifier,
    trackColor: Color = AppTheme.colors.pink.copy(alpha = 0.3f),
    color: Color = AppTheme.colors.pink,
    size: Dp = 32.dp,
    strokeWidth: Dp = size / 10,
) {
    // With defaults the stroke is 32.dp / 10 = 3.2.dp; passing strokeWidth explicitly breaks its
    // link to size.
    CircularProgressIndicator(
        modifier = modifier
            .size(size)
            .testTag("loading_indicator"),
        color = color,
        strokeWidth = strokeWidth,
        trackColor = trackColor
    )
}

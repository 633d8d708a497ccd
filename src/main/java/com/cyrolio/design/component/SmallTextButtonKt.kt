/*
 * Renders a text label that acts as a button, with theme defaults for style, colour and centred
 * alignment.
 */
package com.cyrolio.design.component

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import com.cyrolio.design.modifier.safeClickable
import app.theme.AppTheme

@Composable
@JvmName("SmallTextButton_W5sY_RQ")
fun SmallTextButton(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    style: TextStyle = AppTheme.typography.headline5.regular,
    color: Color = AppTheme.colors.primary500to300,
    textAlign: TextAlign = TextAlign.Center,
) {
    // safeClickable is appended after whatever the caller already chained onto the modifier, and
    // clicks go through it.
    RayoText(
        modifier = modifier.safeClickable(onClick = onClick),
        text = text,
        style = style,
        color = color,
        textAlign = textAlign,
    )
}

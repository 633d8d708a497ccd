/*
 * Draws one full-width menu row, padded on all sides, with its children centred vertically. From
 * start to end the row holds an optional leading icon, a column with an optional subtitle above
 * the bold title, a flexible gap, an optional end icon, and a checkmark when selected. Icons are
 * limited to heights from 24dp up to the title's line height, so they stay in line with the text.
 */
package com.cyrolio.design.component

import adaptive.lineHeightToDp
import adaptive.orTabletHorizontalSpacing
import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.theme.AppTheme

@Composable
@JvmName("MenuItem_QhEVYeo")
fun MenuItem(
    content: String,
    modifier: Modifier = Modifier,
    subtitle: String? = null,
    @DrawableRes iconRes: Int? = null,
    @DrawableRes endIconRes: Int? = null,
    selected: Boolean = false,
    color: Color = AppTheme.colors.neutral1000to0,
    padding: Dp = orTabletHorizontalSpacing(AppTheme.spacing.spacing24),
    tinted: Boolean = true,
) {
    // This fixed theme colour, not the color parameter, tints the leading icon, the title text and
    // the checkmark.
    val tint = AppTheme.colors.neutral1000to0
    // Line height of the title style in dp, used as the upper height limit for every icon in the
    // row.
    val h2LineHeight = AppTheme.typography.body.bold.lineHeightToDp()
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(
                horizontal = padding,
                vertical = AppTheme.spacing.spacing12
            ),
        verticalAlignment = Alignment.CenterVertically
    ) {
        iconRes?.let {
            // The test tag is the drawable resource id as a string; with tinted false the icon
            // keeps its own colours.
            Image(
                painterResource(id = it), null,
                modifier = Modifier.heightIn(24.dp, h2LineHeight).testTag(it.toString()),
                colorFilter = if (tinted) ColorFilter.tint(tint) else null
            )
            Spacer(modifier = Modifier.width(AppTheme.spacing.spacing12))
        }
        Column(modifier = Modifier) {
            // The subtitle and its 4-step gap appear only when a subtitle is given, so a
            // single-line item has no leftover space.
            subtitle?.let {
                Text(
                    text = it,
                    style = AppTheme.typography.label.style,
                    color = AppTheme.colors.neutral650to350
                )
                Spacer(modifier = Modifier.height(AppTheme.spacing.spacing4))
            }
            Text(
                content, style = AppTheme.typography.body.bold,
                color = tint
            )

        }
        // The weighted spacer takes all leftover width, which pushes the end icon and the
        // checkmark to the trailing edge.
        Spacer(modifier = Modifier.weight(1f))
        endIconRes?.let {
            // Always tinted, with the color parameter, whatever the value of tinted.
            Image(
                painterResource(id = it),
                null,
                modifier = Modifier.heightIn(24.dp, h2LineHeight),
                colorFilter = ColorFilter.tint(color)
            )
            Spacer(modifier = Modifier.width(AppTheme.spacing.spacing12))
        }
        // The checkmark is the last child, so it sits after the end icon when both are shown.
        if (selected) {
            Image(
                painter = painterResource(id = AppTheme.icons.checkmark),
                contentDescription = null,
                modifier = Modifier.heightIn(24.dp, h2LineHeight),
                colorFilter = ColorFilter.tint(tint)
            )
        }
    }
}

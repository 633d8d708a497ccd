/*
 * Builds a clickable card: a column with rounded top corners that holds a square image above a
 * title. The optional size fixes the width of both the column and the image, and without it both
 * fill the available width.
 */
package com.cyrolio.design.component

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.cyrolio.design.modifier.safeClickable
import app.theme.AppTheme

/**
 * enabled is passed only to the title text, not to the click handling.
 */
@Composable
@JvmName("PodcastCard_OCqH9h0")
fun PodcastCard(
    size: Dp? = null,
    title: String,
    subtitle: String?,
    enabled: Boolean,
    hideSubtitle: Boolean,
    maxLines: Int = 1,
    onClick: () -> Unit
) {
    // Only the top two corners are rounded, at 16dp, and the bottom corners stay square.
    Column(
        modifier = Modifier
            .clip(
                RoundedCornerShape(
                    topStart = 16.dp,
                    topEnd = 16.dp
                )
            )
            .let {
                // With a size such as 120.dp the column is exactly 120dp wide; otherwise it takes
                // the full width of its parent.
                if (size != null) {
                    it.width(size)
                } else {
                    it.fillMaxWidth()
                }
            }
            .safeClickable(onClick = onClick)
    ) {
        // aspectRatio(1f) makes the image square, so a 120dp card gets a 120 by 120 image; when
        // hideSubtitle is set, the url is null.
        RayoImage(
            url = if (hideSubtitle) null else subtitle,
            modifier = Modifier
                .clip(AppTheme.ThemeShapes.imageShape)
                .aspectRatio(1f)
                .let {
                    if (size != null) {
                        it.width(size)
                    } else {
                        it.fillMaxWidth()
                    }
                },
        )
        // The title sits below the image, padded by the theme's top spacing, and is cut off with
        // an ellipsis after two lines.
        RayoText(
            text = title,
            modifier = Modifier.padding(top = AppTheme.Dimens.titleTopPadding),
            color = AppTheme.colors.neutral1000to0,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2,
            minLines = maxLines,
            enabled = enabled,
            style = AppTheme.ThemeTypography.card.title
        )
    }
}

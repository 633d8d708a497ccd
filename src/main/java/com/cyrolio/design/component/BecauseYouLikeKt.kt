/*
 * Draws a recommendation row: a square cover image on the left and, beside it, a fixed localized
 * caption stacked above the tag name passed in. Spacing, corner shape, fonts and colors all come
 * from AppTheme, so only the image size is fixed here.
 */
package com.cyrolio.design.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import resources.R
import app.theme.AppTheme

@Composable
fun BecauseYouLike(tagName: String, coverImage: String?) {
    Row(
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.spacedBy(space = AppTheme.spacing.itemGap)
    ) {
        // The 42 dp square is clipped to the theme corner shape. FillWidth scales the image to the
        // box width, and coverImage is passed to RayoImage even when it is null.
        RayoImage(
            url = coverImage, modifier = Modifier
                .size(42.dp)
                .clip(shape = AppTheme.shapes.imageCorner),
            contentScale = ContentScale.FillWidth
        )
        Column(
            verticalArrangement = Arrangement.SpaceAround,
            horizontalAlignment = Alignment.Start,
        ) {
            RayoText(
                stringResource(R.string.because_you_like),
                style = AppTheme.typography.body.caption,
                color = AppTheme.colors.neutral650to350
            )
            RayoText(
                tagName,
                style = AppTheme.typography.body.label,
                color = AppTheme.colors.neutral1000to0
            )
        }
    }
}

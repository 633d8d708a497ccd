/*
 * Draws one search result row: a 48dp rounded, cropped image loaded from a URL, a title and
 * subtitle stacked on the left, and a trailing icon on the right, with the whole row responding to
 * taps. The caller owns isSelected, and it only changes how the title is decorated. All spacing,
 * shapes, colors, type styles and the icon come from AppTheme, so the row follows the active
 * theme.
 */
package com.cyrolio.design.component

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.cyrolio.design.modifier.safeClickable
import app.theme.AppTheme

/**
 * Stateless row: the caller passes the data, the selection flag and the click handler, and the row
 * only reports taps through onClick.
 */
@Composable
fun SearchListItem(
    modifier: Modifier = Modifier,
    imageUrl: String,
    title: String,
    subtitle: String,
    isSelected: Boolean,
    onClick: () -> Unit
) {

    // The IntrinsicSize.Min height sizes the row to its children's minimum intrinsic height.
    // Because padding comes before safeClickable in the chain, the clickable area wraps only the
    // content inside the vertical spacing8 padding.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .height(intrinsicSize = IntrinsicSize.Min)
            .padding(vertical = AppTheme.spacing.spacing8)
            .safeClickable(onClick = onClick),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Crop scales the image to fill the full 48dp square and cuts off what overflows, and clip
        // then rounds its corners.
        RayoImage(
            modifier = Modifier
                .size(48.dp)
                .clip(shape = AppTheme.shapes.rounded),
            url = imageUrl,
            contentScale = ContentScale.Crop,
        )
        Spacer(modifier = Modifier.width(AppTheme.spacing.spacing12))

        Column(
            modifier = Modifier,
            horizontalAlignment = Alignment.Start
        ) {

            // The text column has weight(1f), so it takes whatever width the trailing icon leaves.
            // Long text then ellipsizes instead of pushing the icon out of the row.
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {

                Column(
                    modifier = Modifier.weight(1f),
                    verticalArrangement = Arrangement.spacedBy(space = AppTheme.spacing.spacing2),
                    horizontalAlignment = Alignment.Start
                ) {

                    // The title is limited to one line, and an underline is the only visual sign
                    // that the row is selected.
                    RayoText(
                        text = title,
                        style = AppTheme.typography.body.style,
                        color = AppTheme.colors.neutral1000to0,
                        maxLines = 1,
                        overflow = TextOverflow.Ellipsis,
                        textDecoration = if (isSelected) TextDecoration.Underline else null
                    )

                    RayoText(
                        text = subtitle,
                        style = AppTheme.typography.label.regular,
                        color = AppTheme.colors.neutral650to350,
                        maxLines = 1,
                        overflow = TextOverflow.Ellipsis
                    )

                }

                // The icon has a null contentDescription, so accessibility services treat it as
                // decorative. It is tinted with the same neutral color as the title.
                Image(
                    painter = painterResource(id = AppTheme.icons.trailingIcon),
                    contentDescription = null,
                    modifier = Modifier.height(24.dp),
                    colorFilter = ColorFilter.tint(AppTheme.colors.neutral1000to0)
                )

            }

        }

    }

}

/**
 * Uses placeholder text with isSelected set to true, so the preview shows the underlined title.
 */
@Preview
@Composable
fun SearchListItemPreview() {

    SearchListItem(
        imageUrl = "imageUrl",
        title = "This is the title",
        subtitle = "This is the subtitle",
        isSelected = true,
        onClick = {

        },
    )

}

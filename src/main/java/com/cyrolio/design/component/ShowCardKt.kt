/*
 * Renders a 144dp-wide clickable card: a square thumbnail, an optional round badge image
 * overlapping its bottom edge, a title of up to two lines and an optional "updated ago" caption.
 * Each parameter feeds one element directly, and no state is kept between recompositions. A null
 * title shows as empty text, while a null overlayImageUrl or duration removes that element.
 */
package com.cyrolio.design.component

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.cyrolio.design.modifier.safeClickable
import adaptive.toShortSpacedString
import resources.R
import app.theme.AppTheme
import app.theme.smallShadow
import kotlin.time.Duration

@Composable
fun ShowCard(
    title: String?,
    imageUrl: String?,
    overlayImageUrl: String?,
    duration: Duration?,
    emphasized: Boolean,
    onClick: () -> Unit) {

    // Only the top corners are rounded, and the click area covers the whole column, text included.
    Column(modifier = Modifier
        .clip(
            RoundedCornerShape(
                topStart = 16.dp,
                topEnd = 16.dp,
                bottomEnd = 0.dp,
                bottomStart = 0.dp
            )
        )
        .width(width = 144.dp)
        .safeClickable(onClick = onClick)
    ) {
        Box {
            RayoImage(
                imageUrl,
                modifier = Modifier
                    .clip(AppTheme.shapes.thumbnail)
                    .aspectRatio(1f)
                    .size(144.dp)
            )
            if (overlayImageUrl != null) {
                // The 48dp badge is centered on the bottom edge and moved down 14dp, so it hangs
                // partly below the thumbnail; it is given no placeholder.
                RayoImage(
                    overlayImageUrl,
                    modifier = Modifier
                        .size(48.dp)
                        .align(Alignment.BottomCenter)
                        .offset(y = 14.dp)
                        .smallShadow(AppTheme.dimens.contentSpacing)
                        .clip(CircleShape),
                    placeholder = null,
                )
            }
        }

        // Long titles end in an ellipsis after two lines; fontWeight is SemiBold when emphasized
        // and null otherwise.
        RayoText(
            title ?: "",
            modifier = Modifier.padding(top = AppTheme.dimens.contentSpacing),
            color = AppTheme.colors.neutral1000to0,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2,
            fontWeight = if (emphasized) FontWeight.SemiBold else null,
            style = AppTheme.typography.body.medium,
        )
        // The caption appears only when duration and its short string are both non-null, with that
        // string filling the updated_ago resource.
        val updatedAgo = duration?.toShortSpacedString(true)
        if (updatedAgo != null) {
            RayoText(
                stringResource(R.string.updated_ago, updatedAgo),
                modifier = Modifier.padding(top = AppTheme.dimens.textSpacing),
                color = AppTheme.colors.neutral650to350,
                style = AppTheme.typography.caption.heading,
            )
        }
    }
}

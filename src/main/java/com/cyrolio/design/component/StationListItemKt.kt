/*
 * Renders one entry of a station list and a placeholder row shown while such entries load.
 * StationListItem lays out a round 48dp image with an optional now-playing badge, a weighted text
 * column whose lines depend on which optional texts are given, and a 48dp logo tile that can be
 * dimmed under a play icon. StationListItemLoading mimics that layout with flat blocks of one
 * color under a shimmer, sized from theme line heights.
 */
package com.cyrolio.design.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.cyrolio.design.modifier.loadingShimmer
import adaptive.lineHeightToDp
import adaptive.orTabletHorizontalSpacing
import app.theme.AppTheme

/**
 * Horizontal padding has no default, so each caller sets the side inset, while vertical padding
 * and the gaps between the three parts both use itemSpacing.
 */
@Composable
fun StationListItem(
    modifier: Modifier = Modifier,
    stationName: String,
    subtitle: String? = null,
    detail: String? = null,
    logoUrl: String? = null,
    imageUrl: String? = null,
    isNowPlaying: Boolean = false,
    isHighlighted: Boolean = false,
    showOverlay: Boolean = false,
    horizontalPadding: Dp,
) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .height(IntrinsicSize.Min)
            .padding(horizontal = horizontalPadding, vertical = AppTheme.spacing.itemSpacing),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(AppTheme.spacing.itemSpacing)
    ) {
        Box(contentAlignment = Alignment.Center) {
            RayoImage(
                url = imageUrl,
                modifier = Modifier
                    .size(48.dp)
                    .clip(CircleShape),
                contentScale = ContentScale.Crop,
            )

            // The badge sits in the same centered Box as the image and is also 48dp, so it lies
            // over the picture; its inner part fills 0.32 of that, about 15.4dp.
            if (isNowPlaying) {
                NowPlayingOnAirBox(
                    Modifier.size(48.dp),
                    Modifier.fillMaxSize(0.32f),
                    true
                )
            }
        }


        // weight(1f) gives the text column all width left after the two 48dp boxes and gaps, so
        // long texts are cut with an ellipsis instead of pushing the logo out of the row.
        Column(
            modifier = Modifier.weight(1f),
        ) {
            // With a subtitle, the station name moves to a small line above it
            if (subtitle != null)
                // Weight turns SemiBold when the item is highlighted or shows the overlay; null
                // keeps the caption style's own weight.
                RayoText(
                    stationName,
                    modifier = Modifier.fillMaxWidth(),
                    style = AppTheme.typography.caption.emphasized,
                    color = AppTheme.colors.neutral650to350,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                    fontWeight = if (isHighlighted || showOverlay) FontWeight.SemiBold else null,
                )


            // The station name appears exactly once: with subtitle null it takes this body line,
            // otherwise it is the caption above and the subtitle shows here.
            RayoText(
                subtitle ?: stationName,
                modifier = Modifier.fillMaxWidth(),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = AppTheme.typography.body.medium,
            )

            // Optional third line in the same muted caption style as the name caption.
            if (detail != null)
                RayoText(
                    detail,
                    modifier = Modifier.fillMaxWidth(),
                    style = AppTheme.typography.caption.emphasized,
                    color = AppTheme.colors.neutral650to350,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                )
        }

        // Clipping on the outer Box trims both the logo and the overlay to the micro shape.
        Box(
            modifier = Modifier
                .size(48.dp)
                .clip(AppTheme.shapes.micro)
        ) {
            RayoImage(
                url = logoUrl,
                contentScale = ContentScale.Crop
            )

            // Children draw in order, so the 60% dark fill covers the logo and the icon is drawn
            // on top of that fill.
            if (showOverlay) {
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .align(Alignment.Center)
                        .background(
                            brush = SolidColor(AppTheme.colors.neutral1000to1000),
                            alpha = 0.6f
                        )
                )
                Icon(
                    painter = painterResource(AppTheme.icons.playCircleFilled),
                    contentDescription = null,
                    modifier = Modifier
                        .align(Alignment.Center)
                        .size(AppTheme.spacing.spacing2),
                    tint = AppTheme.colors.neutral0to0
                )
            }
        }
    }
}

@Composable
fun StationListItemLoading(modifier: Modifier = Modifier) {
    // One color serves both the shimmer, at 40% alpha, and every placeholder block.
    val c = AppTheme.colors.neutral150to750

    // The shimmer comes before padding in the chain, so it spans the padded area too; the
    // intrinsic height makes the row as tall as the stacked bars.
    Row(
        modifier = modifier
            .loadingShimmer(shimmerColor = c.copy(alpha = 0.4f))
            .padding(
                horizontal = AppTheme.spacing.spacing24.orTabletHorizontalSpacing(),
                vertical = AppTheme.spacing.itemSpacing
            )
            .fillMaxWidth()
            .height(IntrinsicSize.Min),
    ) {
        // With the row height fixed by the bars, fillMaxHeight plus aspectRatio(1f) gives a circle
        // whose diameter equals that height.
        Box(
            modifier = Modifier
                .aspectRatio(1f)
                .fillMaxHeight()
                .background(c, shape = CircleShape)
        )

        Spacer(Modifier.width(AppTheme.spacing.itemSpacing))

        Column(
            verticalArrangement = Arrangement.spacedBy(AppTheme.spacing.spacing8),
            horizontalAlignment = Alignment.Start
        ) {
            // Bar heights come from text line heights, so the placeholder is about as tall as a
            // row of real text.
            Box(
                Modifier
                    .fillMaxWidth()
                    .height(AppTheme.typography.body.large.lineHeightToDp())
                    .clip(RoundedCornerShape(4.dp))
                    .background(c))
            Box(
                Modifier
                    .fillMaxWidth()
                    .height(AppTheme.typography.body.small.lineHeightToDp())
                    .clip(RoundedCornerShape(4.dp))
                    .background(c))
            // Padding before clip and background shortens this bar by spacing12 at the end, making
            // the last line look shorter than the others.
            Box(
                Modifier
                    .fillMaxWidth()
                    .height(AppTheme.typography.caption.emphasized.lineHeightToDp())
                    .padding(end = AppTheme.spacing.spacing12)
                    .clip(RoundedCornerShape(4.dp))
                    .background(c))
        }
    }
}

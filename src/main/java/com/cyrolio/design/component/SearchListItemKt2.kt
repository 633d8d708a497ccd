/*
 * Draws one search-result row that can be clicked as a whole: a circular 48dp image on the left
 * and a column with a title and a subtitle on the right. The `selected` flag controls the state
 * overlay drawn over the image, and the `highlighted` flag controls the title's weight. Both text
 * lines stay on one line and end in an ellipsis when they run too long. The preview renders the
 * row with sample strings.
 */
package com.cyrolio.design.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.cyrolio.design.modifier.safeClickable
import app.theme.AppTheme

/**
 * Both flags are true here, so the preview shows the image overlay and the SemiBold title
 * together, and tapping does nothing.
 */
@Preview
@Composable
fun SearchRadioListItemPreview() {
    SearchStationListItem(
        imageUrl = "imageUrl",
        title = "This is the title",
        subtitle = "This is the subtitle",
        selected = true,
        highlighted = true,
    ) {
        // No-op
    }
}

@Composable
fun SearchStationListItem(
    modifier: Modifier = Modifier,
    imageUrl: String,
    title: String,
    subtitle: String,
    selected: Boolean,
    highlighted: Boolean,
    onClick: () -> Unit,
    ) {
    val spacing = AppTheme.spacing
    val typography = AppTheme.typography

    // IntrinsicSize.Min makes the row as tall as its tallest child needs at minimum, and
    // spacedBy(spacing8) sets the gap between the image and the text column.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .height(IntrinsicSize.Min)
            .padding(vertical = spacing.spacing4)
            .safeClickable(onClick = onClick),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(spacing.spacing8)
    ) {
        Box(contentAlignment = Alignment.Center) {
            // The image is clipped to a circle at 48dp, ContentScale.Fit keeps the whole picture
            // inside it, and the state overlay is shown only while `selected` is true.
            NowPlayingOverImage(
                backgroundImageModifier = Modifier
                    .size(48.dp)
                    .clip(CircleShape),
                imageUrl = imageUrl,
                showState = selected,
                contentScale = ContentScale.Fit,
                showBacking = Background.DARK_OVERLAY
            )
        }
        Column(
            verticalArrangement = Arrangement.spacedBy(spacing.spacing2),
            horizontalAlignment = Alignment.Start
        ) {
            // SemiBold is passed only when `highlighted` is true; otherwise null is passed as
            // fontWeight.
            RayoText(
                text = title,
                modifier = Modifier.fillMaxWidth(),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                fontWeight = if (highlighted) FontWeight.SemiBold else null,
                style = typography.heading.small
            )

            // The subtitle uses the neutral650to350 color and label style, so it reads as
            // secondary text under the title.
            RayoText(
                text = subtitle,
                modifier = Modifier.fillMaxWidth(),
                color = AppTheme.colors.neutral650to350,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = typography.label.regular
            )
        }
    }
}

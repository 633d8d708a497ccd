/*
 * Lays out one on-air episode track as a row of square artwork beside a title line and a subtitle
 * line, each cut to a single line with an ellipsis. ForYouOnAirEpisodeTrack takes all content as
 * plain parameters and reads spacing, shapes, colours and type from AppTheme.
 * PreviewForYouOnAirEpisode renders it inside RayoTheme with sample text and no image.
 */
package app.ui.foryou

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.theme.AppTheme
import app.theme.RayoTheme
import com.cyrolio.design.component.RayoImage
import com.cyrolio.design.component.RayoText

@Composable
fun ForYouOnAirEpisodeTrack(
    trackImage: String?,
    title: String,
    subTitle: String,
    modifier: Modifier = Modifier,
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.SpaceBetween,
    ) {
        // Artwork followed by the title and subtitle lines
        Row(
            horizontalArrangement = Arrangement.spacedBy(AppTheme.spacing.spacing16),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // trackImage may be null, as the preview passes; whatever it holds, the image slot is
            // sized to 48 dp and clipped to the artwork shape.
            RayoImage(trackImage, Modifier.size(48.dp).clip(AppTheme.shapes.artwork))
            Column {
                RayoText(
                    title,
                    color = AppTheme.colors.neutral1000to0,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = AppTheme.typography.title.small,
                )
                // The subtitle uses a lighter neutral colour and a body style instead of the title
                // style, and it truncates on its own line apart from the title.
                RayoText(
                    subTitle,
                    color = AppTheme.colors.neutral650to350,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = AppTheme.typography.body.small,
                )
            }
        }
    }
}

@Composable
fun PreviewForYouOnAirEpisode() {
    // The track reads its look from AppTheme, so the preview wraps it in RayoTheme first.
    RayoTheme {
        ForYouOnAirEpisodeTrack(
            trackImage = null,
            title = "Episode title",
            subTitle = "Episode subtitle",
        )
    }
}

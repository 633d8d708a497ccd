/*
 * Draws one track row of an episode. The row shows artwork with a now-playing overlay, the title
 * and artist each cut to a single ellipsized line, and, if wanted, the track's start offset at the
 * right edge. All content comes from one EpisodeTrackListItemData value, while the caller sets the
 * image size and whether offsets are shown.
 */
package app.episode

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import app.theme.AppTheme
import adaptive.toHourMinString
import com.cyrolio.design.component.Background
import com.cyrolio.design.component.NowPlayingOverImage
import com.cyrolio.design.component.RayoText
import kotlin.time.DurationUnit
import kotlin.time.toDuration

@Composable
fun EpisodeTrackListItem(
    track: EpisodeTrackListItemData,
    modifier: Modifier = Modifier,
    imageSize: Dp,
    showOffset: Boolean
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Top
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth(0.8f),
            horizontalArrangement = Arrangement.spacedBy(AppTheme.dimens.rowSpacing),
            verticalAlignment = Alignment.CenterVertically
        ) {
            NowPlayingOverImage(
                backgroundImageModifier = Modifier.size(imageSize),
                stateModifier = Modifier.clip(AppTheme.shapes.imageShape),
                contentScale = ContentScale.FillBounds,
                imageUrl = track.trackImage.orEmpty(),
                showState = track.isPlaying,
                showBacking = Background.DARK_OVERLAY
            )
            Column(
                verticalArrangement = Arrangement.spacedBy(AppTheme.dimens.lineSpacing),
                horizontalAlignment = Alignment.Start
            ) {
                RayoText(
                    text = track.title,
                    modifier = Modifier,
                    color = AppTheme.colors.neutral1000to0,
                    style = AppTheme.typography.label.title,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )
                RayoText(
                    text = track.artist,
                    modifier = Modifier,
                    color = AppTheme.colors.neutral650to350,
                    style = AppTheme.typography.body.secondary,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )
            }
        }
        // Both the flag and a non-null offset are required, and the null check also allows the
        // smart cast used below.
        if (showOffset && track.offsetFromStart != null) {
            RayoText(
                text = track.offsetFromStart.toDuration(DurationUnit.SECONDS)
                    .toHourMinString(),
                modifier = Modifier.align(Alignment.CenterVertically),
                color = AppTheme.colors.neutral650to350,
                style = AppTheme.typography.body.secondary,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
        }
    }
}

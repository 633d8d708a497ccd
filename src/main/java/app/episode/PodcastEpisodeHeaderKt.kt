/*
 * Renders an episode header as a row with a square image on the left and a column holding the
 * title and a playback progress bar on the right. While isLoading is true, shimmering placeholders
 * fill both slots instead. The loading flag is checked once per slot, so the image and the text
 * column switch together in the same composition. Sizes, colors and shapes come from AppTheme, and
 * the progress bar width depends on the current screen configuration.
 */
package app.episode

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.cyrolio.design.component.PlaybackProgress
import com.cyrolio.design.component.EpisodeProgress
import com.cyrolio.design.component.LoadingColumnWithBoxes
import com.cyrolio.design.component.LoadingItem
import com.cyrolio.design.component.RayoImage
import com.cyrolio.design.component.RayoText
import adaptive.isWideScreen
import app.theme.AppTheme

/**
 * Shows either the loaded header or skeleton placeholders. While isLoading is true, title,
 * progress, imageUrl, isPremium and episodePlayedStatus are not used.
 */
@Composable
fun PodcastEpisodeHeader(
    modifier: Modifier = Modifier,
    isLoading: Boolean,
    title: String,
    progress: Long,
    imageUrl: String,
    isPremium: Boolean,
    episodePlayedStatus: PlaybackProgress,
) {
    // Top alignment keeps the image level with the first title line when the title wraps onto up
    // to three lines.
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.Top,
    ) {
        // While loading, a fixed 90.11 dp square shimmer item replaces the artwork, using the same
        // base color and 40% alpha highlight as the text placeholders.
        if (isLoading) {
            LoadingItem(
                color = AppTheme.colors.neutral150to750,
                highlightColor = AppTheme.colors.neutral50to850.copy(alpha = 0.4f),
                height = 90.11.dp,
                width = 90.11.dp,
            )
        } else {
            // The loaded image takes its size and clip shape from theme tokens, not from the
            // placeholder's fixed 90.11 dp.
            RayoImage(
                url = imageUrl,
                modifier = Modifier
                    .size(AppTheme.spacing.spacing88)
                    .clip(AppTheme.shapes.imageShape),
            )
        }

        // This spacer sits outside both branches, so the image-to-text gap is the same in the
        // loading and loaded states.
        Spacer(modifier = Modifier.width(AppTheme.spacing.spacing16))

        // Three boxes, each 23 dp tall and 179 dp wide, take the text column's place, with 0.5f
        // passed as the last box's width multiplier (179 × 0.5 = 89.5 dp).
        if (isLoading) {
            LoadingColumnWithBoxes(
                backgroundColor = AppTheme.colors.neutral150to750,
                numberOfBoxes = 3,
                spaceDpBox = AppTheme.spacing.spacing4,
                heightDpBox = 23.dp,
                widthDpBox = 179.dp,
                shimmerColor = AppTheme.colors.neutral50to850.copy(alpha = 0.4f),
                multiplyLastBoxWidthBy = 0.5f,
            )
        } else {
            val configuration = LocalConfiguration.current
            // On wide screens the progress bar is held to 240 dp; otherwise it fills the column
            // width.
            val progressModifier = if (configuration.isWideScreen) Modifier.width(240.dp) else Modifier.fillMaxWidth()

            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The title is cut to three lines with an ellipsis, and isPremium is passed on to
                // RayoText.
                RayoText(
                    text = title,
                    style = AppTheme.typography.primary.title,
                    color = AppTheme.colors.neutral1000to0,
                    maxLines = 3,
                    overflow = TextOverflow.Ellipsis,
                    isPremium = isPremium,
                )

                Spacer(modifier = Modifier.height(AppTheme.spacing.spacing16))

                // The progress parameter is passed as the duration argument, and
                // episodePlayedStatus supplies the played state.
                EpisodeProgress(
                    progress = episodePlayedStatus,
                    duration = progress,
                    modifier = progressModifier,
                )
            }
        }
    }
}

/**
 * The preview covers only the loaded branch, since isLoading is false.
 */
@Preview
@Composable
fun PodcastEpisodeHeaderPreview() {
    PodcastEpisodeHeader(
        isLoading = false,
        title = "Title",
        progress = 1000L,
        imageUrl = "imageUrl",
        isPremium = false,
        episodePlayedStatus = PlaybackProgress.NotPlayed,
    )
}

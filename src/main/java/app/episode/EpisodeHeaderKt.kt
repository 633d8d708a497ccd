/*
 * Composables that lay out an episode header as a row: an image slot on the left, a fixed
 * spacing16 gap, then an info column with the title and a status line. EpisodeHeader fills the
 * image slot and the info slot separately, each choosing between real content and a shimmer
 * placeholder. Both placeholder helpers get the same background and shimmer colours, which
 * EpisodeHeader passes down from its own parameters. EpisodeInfo chooses its status line by the
 * episode's runtime type.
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
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.cyrolio.design.component.EpisodeProgress
import com.cyrolio.design.component.LoadingColumnWithBoxes
import com.cyrolio.design.component.LoadingItem
import com.cyrolio.design.component.RayoImage
import com.cyrolio.design.component.RayoText
import app.theme.AppTheme
import adaptive.isWideScreen

// While showOnAir is set, loading placeholders take the place of the episode's image and info
@Composable
fun EpisodeHeader(
    modifier: Modifier = Modifier,
    showOnAir: Boolean,
    episode: Episode?,
    loadingColor: Color = AppTheme.colors.neutral150to750,
    shimmerColor: Color = AppTheme.colors.neutral50to850.copy(alpha = 0.4f)
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top

    ) {
        if (showOnAir) {
            // The image slot looks only at showOnAir and ignores whether episode is null.
            LoadingPlaceholder(
                bgColor = loadingColor,
                shimmerColor = shimmerColor
            )
        } else {
            // A null episode passes a null url here, so the real image composable is still used
            // rather than the placeholder.
            EpisodeImage(episode?.imageUrl)
        }

        Spacer(
            modifier = Modifier.width(AppTheme.spacing.spacing16)
        )

        // The info slot needs showOnAir false and a non-null episode. With showOnAir false and a
        // null episode, the row shows the image composable beside the placeholder bars.
        if (showOnAir.not() && episode != null) {
            EpisodeInfo(
                episode = episode
            )
        } else {
            LoadingColumnPlaceholder(
                bgColor = loadingColor,
                shimmerColor = shimmerColor
            )
        }
    }
}

@Composable
fun EpisodeImage(
    url: String?
) {
    RayoImage(
        url = url,
        modifier = Modifier
            .size(AppTheme.spacing.spacing88)
            .clip(AppTheme.shapes.imageShape)
    )
}

@Composable
fun LoadingPlaceholder(
    bgColor: Color,
    shimmerColor: Color
) {
    LoadingItem(
        widthDp = 90.11.dp,
        heightDp = 90.11.dp,
        backgroundColor = bgColor,
        shimmerColor = shimmerColor
    )
}

@Composable
fun EpisodeInfo(
    episode: Episode
) {

    // Reading LocalConfiguration here makes EpisodeInfo recompose when the configuration changes,
    // for example on rotation.
    val configuration = LocalConfiguration.current

    // The modifier is applied only to EpisodeProgress and never to the title. Wide screens cap the
    // progress at 240dp; other screens stretch it to the full column width.
    val textModifier = if (configuration.isWideScreen) {
        Modifier
            .width(240.dp)
    } else {
        Modifier
            .fillMaxWidth()
    }


    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // A null title is shown as an empty string. The title is limited to three lines and ends
        // with an ellipsis.
        RayoText(
            text = episode.title.orEmpty(),
            color = AppTheme.colors.neutral1000to0,
            style = AppTheme.typography.titles.episodeTitle,
            overflow = TextOverflow.Ellipsis,
            maxLines = 3,
            isPremium = episode.isPremium
        )

        Spacer(
            Modifier.height(AppTheme.spacing.spacing16)
        )

        // The line under the spacer depends on the subtype: played status and duration for
        // OnDemandEpisode, live state and duration text for OnAirEpisode.
        when (episode) {
            is OnDemandEpisode -> {
                EpisodeProgress(
                    progress = episode.episodePlayedStatus,
                    duration = episode.duration,
                    modifier = textModifier
                )
            }

            is OnAirEpisode -> {
                OnAirEpisodeInfo(
                    live = episode.isStillLive(),
                    durationText = episode.durationString
                )
            }
        }

    }
}

@Composable
fun LoadingColumnPlaceholder(
    bgColor: Color,
    shimmerColor: Color
) {
    // Three boxes, matching the title's three-line limit, each 23dp tall and 179dp wide with
    // spacing4 between them.
    LoadingColumnWithBoxes(
        numberOfBoxes = 3,
        spaceDpBox = AppTheme.spacing.spacing4,
        heightDpBox = 23.dp,
        widthDpBox = 179.dp,
        backgroundColor = bgColor,
        shimmerColor = shimmerColor,
        multiplyLastBoxWidthBy = 0.5f
    )
}

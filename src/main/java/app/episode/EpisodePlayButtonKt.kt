/*
 * Shows either a play control or a loading placeholder for an episode, chosen from the loading
 * flag and the play state. When loading has finished and a state is present, the state and the
 * playing flag pick an icon and a label for a fixed-width primary button that passes clicks
 * straight to the caller. Otherwise a clipped shimmer box of similar size takes its place, using
 * the track and loading colours.
 */
package app.episode

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.theme.AppTheme
import app.resource.StringIds
import com.cyrolio.design.component.LoadingItem
import com.cyrolio.design.component.PrimaryButton
import com.cyrolio.design.component.episode.PlayState

@Composable
fun EpisodePlayButton(
    isLoading: Boolean,
    isPlaying: Boolean,
    state: PlayState?,
    onPlayButtonClick: (() -> Unit),
    trackColor: Color = AppTheme.colors.neutral150to750,
    loadingColor: Color = AppTheme.colors.neutral50to850.copy(alpha = 0.4f)
) {
    Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        // A null state shows the placeholder just as loading does, so the button appears only once
        // both conditions hold.
        if (!isLoading && state != null) {
            val (icon, text) = when (state) {
                // In pause mode, a playing episode offers pause, and an idle one offers play.
                PlayState.PLAY_PAUSE -> {
                    if (isPlaying) Pair(AppTheme.icons.pause, stringResource(StringIds.pause))
                    else Pair(AppTheme.icons.play, stringResource(StringIds.play))
                }
                // In stop mode, a playing episode offers stop instead of pause, while an idle one
                // still offers play.
                PlayState.PLAY_STOP -> {
                    if (isPlaying) Pair(AppTheme.icons.stop, stringResource(StringIds.stop))
                    else Pair(AppTheme.icons.play, stringResource(StringIds.play))
                }
            }
            PrimaryButton(
                text = text,
                modifier = Modifier
                    .testTag("episode_play_button")
                    .align(Alignment.CenterHorizontally),
                onClick = onPlayButtonClick,
                iconRes = icon,
                width = 122.dp
            )
        } else {
            LoadingItem(
                modifier = Modifier
                    .clip(AppTheme.shapes.loadingShape)
                    .align(Alignment.CenterHorizontally),
                backgroundColor = trackColor,
                shimmerColor = loadingColor,
                height = 48.dp,
                width = 100.dp,
            )
        }
    }
}

/*
 * Shows an episode's playback state as a small label in a Column, picking the content from the
 * PlaybackProgress variant read through rememberDebouncedState. Not-played shows the total
 * duration, in-progress shows the time left above a progress bar, played shows a fixed string, and
 * null shows a loading placeholder. The duration is read as seconds both in the labels and in the
 * bar fraction.
 */
package com.cyrolio.design.component

import com.cyrolio.design.component.PlaybackProgress.NotPlayed
import com.cyrolio.design.component.PlaybackProgress.Played
import adaptive.toShortSpacedString
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.resource.StringIds
import app.theme.AppTheme
import com.cyrolio.design.util.rememberDebouncedState
import kotlin.time.Duration.Companion.seconds

@Composable
public fun EpisodeProgress(
    progress: PlaybackProgress?,
    duration: Long?,
    modifier: Modifier = Modifier,
    widthDp: Dp? = null,
) {
    // The when below branches on this value rather than on progress directly, so what is drawn
    // follows whatever rememberDebouncedState returns.
    val debouncedProgress = rememberDebouncedState(progress).value
    Column(modifier = modifier) {
        // Pill background used by the not-played and played labels
        val labelModifier = Modifier.background(color = AppTheme.colors.neutral50to850, shape = AppTheme.shapes.button).padding(horizontal = AppTheme.spacing.spacing8, vertical = AppTheme.spacing.spacing2)
        when (debouncedProgress) {
            is NotPlayed -> {
                // With no duration there is nothing to format, so this state draws nothing.
                if (duration != null) {
                    RayoText(
                        text = duration.seconds.toShortSpacedString(),
                        modifier = labelModifier,
                        style = AppTheme.typography.label.textStyle,
                        color = AppTheme.colors.neutral1000to0,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                    )
                }
            }
            is PlaybackProgress.InProgress -> {
                // The label and the bar both need the duration, so an in-progress state without
                // one draws nothing.
                if (duration != null) {
                    // Both values are taken as seconds, so progress 7 with duration 10 gives 3
                    // seconds, and the label shows that followed by the time-left string.
                    val remaining = (duration - debouncedProgress.progress).seconds
                    RayoText(
                        text = remaining.toShortSpacedString() + " " + stringResource(StringIds.episode_time_left),
                        style = AppTheme.typography.label.textStyle,
                        color = AppTheme.colors.neutral650to350,
                        overflow = TextOverflow.Visible,
                        maxLines = 1,
                    )
                    Spacer(modifier = Modifier.height(AppTheme.spacing.spacing4))

                    // The fraction is progress over duration, so 7 of 10 gives 0.7. Without
                    // widthDp, the bar takes half the available width.
                    EpisodeProgressBar(
                        progress = debouncedProgress.progress.toFloat() / duration,
                        modifier = widthDp?.let { Modifier.width(it) } ?: Modifier.fillMaxWidth(.5f),
                    )
                }
            }
            is Played -> {
                // Reuses the not-played pill background and adds a minimum height of spacing16.
                RayoText(
                    text = stringResource(StringIds.played),
                    style = AppTheme.typography.label.textStyle,
                    color = AppTheme.colors.neutral1000to0,
                    modifier = labelModifier.heightIn(min = AppTheme.spacing.spacing16)
                )
            }
            // No state is known yet, so a 60 dp wide placeholder clipped to the button shape is
            // drawn in place of a label.
            null -> {
                LoadingItem(
                    modifier = Modifier.width(60.dp).height(AppTheme.spacing.spacing20).clip(AppTheme.shapes.button),
                    backgroundColor = AppTheme.colors.neutral150to750,
                )
            }
        }
    }
}

@Preview
@Composable
fun PreviewEpisodeInProgressProgress() {
    EpisodeProgress(
        progress = PlaybackProgress.InProgress(7, 10),
        duration = 10,
    )
}


@Preview
@Composable
fun PreviewEpisodeLoadingProgress() {
    // Null progress and duration exercise the loading placeholder branch.
    EpisodeProgress(
        progress = null,
        duration = null,
    )
}

@Preview
@Composable
fun PreviewEpisodeNotPlayedProgress() {
    EpisodeProgress(
        progress = NotPlayed,
        duration = 10,
    )
}

@Preview
@Composable
fun PreviewEpisodePlayedProgress() {
    EpisodeProgress(
        progress = Played,
        duration = 10,
    )
}

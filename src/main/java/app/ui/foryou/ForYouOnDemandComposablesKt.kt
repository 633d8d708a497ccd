/*
 * Shows the time state of an on-demand episode, with both times given in seconds. A non-null
 * elapsedSec counts as started and shows a remaining-time label above a progress bar. A null
 * elapsedSec shows the full length as a badge. Durations become text through toShortSpacedString,
 * and the remaining time is totalSec minus elapsedSec.
 */
package app.ui.foryou

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import app.resource.R
import app.theme.AppTheme
import adaptive.toShortSpacedString
import com.cyrolio.design.component.EpisodeProgressBar
import com.cyrolio.design.component.RayoText
import kotlin.time.DurationUnit
import kotlin.time.toDuration

@Composable
fun ForYouOnDemandEpisodeTrack(
    elapsedSec: Long?,
    totalSec: Long,
    modifier: Modifier = Modifier,
) {
    Row(
        modifier = modifier.wrapContentHeight(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Only null selects the badge branch. An elapsedSec of 0 still counts as started and shows
        // the whole length as remaining, with progress 0f.
        if (elapsedSec != null) {
            // Remaining time and progress of a started episode
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // fillMaxWidth(0.5f) keeps the label and bar to half the width offered to this
                // column.
                Column(
                    modifier = Modifier
                        .fillMaxWidth(0.5f)
                        .padding(bottom = AppTheme.spacing.spacing2),
                ) {
                    // For example, totalSec 600 and elapsedSec 150 give 450 seconds, which are
                    // formatted by toShortSpacedString and followed by the episode_time_left
                    // string.
                    RayoText(
                        "${(totalSec - elapsedSec).toDuration(DurationUnit.SECONDS).toShortSpacedString()} ${stringResource(R.string.episode_time_left)}",
                        color = AppTheme.colors.neutral650to350,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = AppTheme.typography.body.small,
                    )
                    Spacer(Modifier.height(AppTheme.spacing.spacing4))
                    // Progress is the elapsed share of the total, for example 150 / 600 = 0.25f.
                    // The division is done in Float, so a totalSec of 0 yields infinity or NaN
                    // instead of throwing.
                    EpisodeProgressBar(elapsedSec.toFloat() / totalSec)
                }
            }
        } else {
            // Total length of an episode that has not been started
            RayoText(
                totalSec.toDuration(DurationUnit.SECONDS).toShortSpacedString(),
                modifier = Modifier
                    .background(AppTheme.colors.neutral0to1000, AppTheme.shapes.badge)
                    .padding(horizontal = AppTheme.spacing.spacing8, vertical = AppTheme.spacing.spacing2),
                color = AppTheme.colors.neutral1000to0,
                style = AppTheme.typography.body.small,
            )
        }
    }
}

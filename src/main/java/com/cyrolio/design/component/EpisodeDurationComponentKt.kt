/*
 * Shows two stacked lines for an episode, each a bold label from string resources followed by a
 * semibold value. The first line shows the duration, given in seconds, and the second shows the
 * release date text. A null input leaves the value empty, but the label and its trailing space
 * still show. The preview calls it with sample values.
 */
package com.cyrolio.design.component

import adaptive.toShortSpacedString
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.Preview
import resource.R
import app.theme.AppTheme
import kotlin.time.DurationUnit
import kotlin.time.toDuration

@Composable
fun EpisodeDurationAndReleaseDate(
    durationSec: Long?,
    releaseDate: String?,
) {
    Column(Modifier, Arrangement.Top, Alignment.Start) {
        // Null seconds stay null here, so orEmpty below appends an empty value. For example,
        // 10_000 seconds becomes a Duration of 2h 46m 40s before toShortSpacedString formats it.
        val duration = durationSec?.toDuration(DurationUnit.SECONDS)

        val context = LocalContext.current
        RayoText(
            buildAnnotatedString {
                withStyle(AppTheme.typography.label.smallBold.toSpanStyle()) {
                    append(context.getString(R.string.episode_duration))
                }
                // The plain space sits outside both styled spans, so it takes the outer style
                // passed to RayoText.
                append(" ")
                withStyle(AppTheme.typography.label.smallSemiBold.toSpanStyle()) {
                    append(
                        duration?.toShortSpacedString().orEmpty()
                    )
                }
            },
            color = AppTheme.colors.neutral1000to0,
            style = AppTheme.typography.label.smallBold,
        )

        // Only this line carries a test tag, so UI tests can find the release text but not the
        // duration line.
        RayoText(
            buildAnnotatedString {
                withStyle(AppTheme.typography.label.smallBold.toSpanStyle()) {
                    append(context.getString(R.string.episode_release))
                }
                append(" ")
                withStyle(AppTheme.typography.label.smallSemiBold.toSpanStyle()) {
                    append(releaseDate.orEmpty())
                }
            },
            modifier = Modifier.testTag("released_on_text"),
            color = AppTheme.colors.neutral1000to0,
            style = AppTheme.typography.label.smallBold,
        )
    }
}

@Preview
@Composable
fun EpisodeDurationAndReleaseDatePreview() {
    EpisodeDurationAndReleaseDate(
        durationSec = 10_000,
        releaseDate = "2024"
    )
}

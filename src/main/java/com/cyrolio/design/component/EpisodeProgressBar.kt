package com.cyrolio.design.component

import androidx.compose.foundation.layout.height
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.unit.dp
import app.theme.AppTheme

/** The episode's listened part as a thin pink bar on a neutral track, with round ends and no gap. */
@Composable
fun EpisodeProgressBar(progress: Float, modifier: Modifier = Modifier) {
    LinearProgressIndicator(
        progress = { progress },
        modifier = modifier.height(AppTheme.dimens.progressBarHeight),
        color = AppTheme.colors.pink,
        trackColor = AppTheme.colors.neutral150to750,
        strokeCap = StrokeCap.Round,
        gapSize = 0.dp,
        drawStopIndicator = {},
    )
}

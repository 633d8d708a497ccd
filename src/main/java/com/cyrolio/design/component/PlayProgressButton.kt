/*
 * Draws a circular media button whose icon, ring and badge all scale from the width given by
 * BoxWithConstraints. The icon shows pause, stop or play depending on the playing, loading and
 * completed flags. Around it, loading shows an indeterminate spinner, and otherwise two stacked
 * progress rings are drawn from the State values. An optional alert badge sits in the top-end
 * corner.
 */
package com.cyrolio.design.component

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import app.theme.AppTheme

/**
 * The progress values are passed as State and read inside the layout, so their changes are
 * observed here.
 */
@Composable
fun PlayProgressButton(
    isPlaying: Boolean, isLoading: Boolean, isCompleted: Boolean, showBadge: Boolean, progress: State<Float>, secondaryProgress: State<Float>) = BoxWithConstraints {
    // Pause shows when playing or loading and not completed, and stop shows when playing or
    // loading and completed. Any other case, including completed but idle, shows play. At 48 dp
    // wide, the maxWidth / 4 padding leaves a 24 dp icon.
    Image(
        painter = painterResource(
            when {
                (isPlaying || isLoading) && !isCompleted -> AppTheme.icons.pause
                (isPlaying || isLoading) && isCompleted  -> AppTheme.icons.stop
                else                                     -> AppTheme.icons.play
            }
        ),
        contentDescription = null,
        modifier = Modifier
            .fillMaxSize()
            .padding(maxWidth / 4),
        colorFilter = ColorFilter.tint(AppTheme.colors.neutral1000to0)
    )

    // Loading ignores both progress values. Otherwise progress drives the pink ring and
    // secondaryProgress the neutral one. At 48 dp, both rings get a 4 dp inset and a stroke of
    // about 2.8 dp.
    when {
        isLoading -> CircularProgressIndicator(
            modifier = Modifier.padding(maxWidth / 12),
            color = AppTheme.colors.pink,
            trackColor = AppTheme.colors.neutral150to750,
            strokeWidth = maxWidth * 0.0583f
        )
        else      -> StackedCircularIndicators(
            progress2 = progress.value,
            progress1 = secondaryProgress.value,
            modifier = Modifier.padding(maxWidth / 12),
            strokeWidth = maxWidth * 0.0583f,
            trackColor1 = AppTheme.colors.neutral650to350,
            color2 = AppTheme.colors.pink,
            color1 = AppTheme.colors.neutral150to750,
        )
    }

    // Padding comes before clip and size, so the red circle is maxWidth / 3 wide and inset from
    // the corner. At 48 dp that is a 16 dp circle about 2.7 dp in.
    if (showBadge) Box(
        Modifier
            .padding(maxWidth / 18)
            .clip(CircleShape)
            .background(AppTheme.colors.error)
            .align(Alignment.TopEnd)
            .size(maxWidth / 3), contentAlignment = Alignment.Center
    ) {
        Image(
            painter = painterResource(AppTheme.icons.alert),
            contentDescription = null, modifier = Modifier.fillMaxSize()
        )
    }
}

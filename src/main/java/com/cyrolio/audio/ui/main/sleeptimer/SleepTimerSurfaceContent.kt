/*
 * Draws a small bar: a Surface in the theme's neutral colour and small shape, with spacing4
 * vertical padding around it.
 */
package com.cyrolio.audio.ui.main.sleeptimer

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.theme.AppTheme

internal val SleepTimerSurfaceContent: @Composable () -> Unit = {
    Surface(
        modifier = Modifier.padding(vertical = AppTheme.dimens.spacing4),
        shape = AppTheme.shapes.small,
        color = AppTheme.colors.neutral1000to0
    ) {
        // The Surface has no size of its own, so this Box alone sets the bar to spacing32 by
        // spacing4.
        Box(Modifier.size(width = AppTheme.dimens.spacing32, height = AppTheme.dimens.spacing4))
    }
}

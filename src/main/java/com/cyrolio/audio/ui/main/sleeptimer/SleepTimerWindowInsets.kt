/*
 * Supplies window insets of zero on all four sides for a caller's insets slot.
 */
package com.cyrolio.audio.ui.main.sleeptimer

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.runtime.Composable

internal val SleepTimerWindowInsets: @Composable () -> WindowInsets = {
    WindowInsets(0, 0, 0, 0)
}

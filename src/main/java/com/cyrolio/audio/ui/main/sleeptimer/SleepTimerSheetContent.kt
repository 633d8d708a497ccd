/*
 * Wraps the shared timer content in a ColumnScope receiver lambda for column-based content slots,
 * with padding chosen by the caller.
 */
package com.cyrolio.audio.ui.main.sleeptimer

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import com.cyrolio.audio.playback.sleeptimer.SleepTimer
import com.cyrolio.audio.playback.sleeptimer.SleepTime

/**
 * Returns the lambda rather than composing, so arguments are captured when the function is called.
 */
internal fun SleepTimerSheetContent(
    paddingValues: PaddingValues,
    timerState: SleepTimer.SleepState,
    timerOptions: List<SleepTime>,
    onOptionSelected: (SleepTime) -> Unit,
    onConfirm: () -> Unit,
    onDismissed: () -> Unit,
): @Composable ColumnScope.() -> Unit = {
    SleepTimerContent(
        paddingValues,
        timerState,
        timerOptions,
        onOptionSelected,
        onConfirm,
        onDismissed
    )
}

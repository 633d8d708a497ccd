/*
 * Produces a dialog's content lambda: a Box that layers a close button in the top-end corner over
 * the shared timer content, which gets spacing24 top padding.
 */
package com.cyrolio.audio.ui.main.sleeptimer

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import com.cyrolio.audio.playback.sleeptimer.SleepTimer
import com.cyrolio.audio.playback.sleeptimer.SleepTime
import app.theme.AppTheme

/**
 * This function is not composable itself; it captures its arguments and returns the composable
 * body for a content slot.
 */
internal fun SleepTimerDialogContent(
    onClose: () -> Unit,
    timerState: SleepTimer.SleepState,
    timerOptions: List<SleepTime>,
    onOptionSelected: (SleepTime) -> Unit,
    onConfirm: () -> Unit,
): @Composable () -> Unit = {
    Box {
        // The test tag lets UI tests find the button. Padding comes before size, so the spacing16
        // inset sits outside the spacing32 square.
        IconButton(
            onClose,
            Modifier
                .testTag("alert_dialog_dismiss_button")
                .padding(AppTheme.dimens.spacing16)
                .align(Alignment.TopEnd)
                .size(AppTheme.dimens.spacing32)
        ) {
            Icon(Icons.Filled.Close, contentDescription = null)
        }
        // onClose is also passed as the content's dismiss callback, so both paths end in the same
        // function.
        SleepTimerContent(
            PaddingValues(top = AppTheme.dimens.spacing24),
            timerState,
            timerOptions,
            onOptionSelected,
            onConfirm,
            onClose
        )
    }
}

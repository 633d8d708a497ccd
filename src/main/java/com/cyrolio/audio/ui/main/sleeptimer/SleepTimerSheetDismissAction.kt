/*
 * Hides the sheet in the given scope, then calls onDismissed once that job completes, whether it
 * finishes or is cancelled.
 */
package com.cyrolio.audio.ui.main.sleeptimer

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterial3Api::class)
internal class SleepTimerSheetDismissAction(
    private val scope: CoroutineScope,
    private val sheetState: SheetState,
    private val onDismissed: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        scope.launch {
            sheetState.hide()
        }.invokeOnCompletion { onDismissed() }
    }
}

/*
 * Zero-argument callback that launches the sheet's hide animation in the given scope, then calls
 * onDismiss with false once that coroutine ends.
 */
package com.cyrolio.audio.ui.login

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterial3Api::class)
internal class HideSheetAction(
    val scope: CoroutineScope,
    val sheetState: SheetState,
    val onDismiss: (Boolean) -> Unit
) : Function0<Unit> {
    override fun invoke() {
        scope.launch { sheetState.hide() }.invokeOnCompletion {
            // The completion handler also runs after cancellation, so dismissal is skipped while
            // the sheet is still visible.
            if (!sheetState.isVisible) {
                onDismiss(false)
            }
        }
    }
}

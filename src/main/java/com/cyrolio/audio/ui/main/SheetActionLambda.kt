/*
 * Wraps sheet-closing logic as a no-argument callback chosen by variant. Because callback is typed
 * Any, the class can carry a plain function for variant 0 and a boolean state for every other
 * variant; a mismatched type fails at the cast.
 */
package com.cyrolio.audio.ui.main

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.runtime.MutableState
import com.cyrolio.audio.ui.login.DefaultValueProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterial3Api::class)
class SheetActionLambda(
    val scope: CoroutineScope,
    val sheetState: SheetState,
    val callback: Any,
    val variant: Int,
) : Function0<Unit> {
    override operator fun invoke() {
        when (variant) {
            0 -> {
                // Hide the sheet, then notify the caller once the animation has finished
                scope.launch { sheetState.hide() }
                    .invokeOnCompletion { if (!sheetState.isVisible) (callback as () -> Unit)() }
            }
            else -> {
                val onDismiss = DefaultValueProvider(17)
                hideBottomSheet(scope, sheetState, callback as MutableState<Boolean>, onDismiss)
            }
        }
    }
}

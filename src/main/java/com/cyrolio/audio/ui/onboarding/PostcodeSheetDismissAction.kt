/*
 * A callable object that can be passed wherever a () -> Unit handler is expected. It hides the
 * sheet first, then dismisses and clears the view model's error.
 */
package com.cyrolio.audio.ui.onboarding

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Dismisses the postcode sheet, then runs [onDismiss].
 */
@OptIn(ExperimentalMaterial3Api::class)
private class PostcodeSheetDismissAction(
    private val coroutineScope: CoroutineScope,
    private val sheetState: SheetState,
    private val onDismiss: () -> Unit,
    private val viewModel: EnterPostcodeViewModel,
) : () -> Unit {
    override fun invoke() {
        // The completion handler also runs if the hide job is cancelled.
        coroutineScope.launch { sheetState.hide() }.invokeOnCompletion {
            onDismiss.invoke()
            viewModel.resetError()
        }
    }
}

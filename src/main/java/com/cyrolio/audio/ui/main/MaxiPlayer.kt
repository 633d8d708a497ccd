/*
 * Hides a Material3 bottom sheet by delegating to its SheetState.
 */
package com.cyrolio.audio.ui.main

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState

@ExperimentalMaterial3Api
suspend fun hideBottomSheet(bottomSheetState: SheetState) {
    // Suspends until the hide animation ends, so callers need a coroutine scope.
    bottomSheetState.hide()
}

/*
 * Renders the station list inside a bottom sheet. Each station tap runs an action that hides the
 * sheet and then reports dismissal through onDismiss with false.
 */
package com.cyrolio.audio.ui.login

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.model.Station
import kotlinx.coroutines.CoroutineScope

@OptIn(ExperimentalMaterial3Api::class)
internal class BottomSheetContent(
    val stations: List<Station>,
    val scope: CoroutineScope,
    val sheetState: SheetState,
    val onDismiss: (Boolean) -> Unit
) {
    @Composable
    operator fun invoke(columnScope: ColumnScope) {
        // Hides the sheet and dismisses it once the hide animation has finished
        val onStationClick = remember(scope, sheetState, onDismiss) {
            // Keyed on all three inputs, so recompositions reuse one HideSheetAction until the
            // scope, sheet state or callback changes.
            HideSheetAction(scope, sheetState, onDismiss)
        }
        Stations(stations, onStationClick)
    }
}

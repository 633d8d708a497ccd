package com.cyrolio.audio.ui.main

import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable
import com.cyrolio.design.component.ModalSheetState
import com.cyrolio.design.component.LocalModalSheetState

/**
 * Back handler principal.
 *
 * Actif seulement si [enabled] et si le sheet modal est masqué ; délègue alors au
 * callback passé.
 */
@Composable
fun MainBackHandler(
    enabled: Boolean = true,
    onBack: () -> Unit,
) {
    // Back is left to other handlers while the modal sheet is in any state other than HIDDEN.
    val sheetState = LocalModalSheetState.current
    BackHandler(enabled && sheetState == ModalSheetState.HIDDEN) { onBack() }
}

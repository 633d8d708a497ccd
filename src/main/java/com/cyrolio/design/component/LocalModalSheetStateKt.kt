/*
 * Provides a ModalSheetState down the composition, defaulting to HIDDEN when none is provided.
 */
package com.cyrolio.design.component

import androidx.compose.runtime.compositionLocalOf

val LocalModalSheetState = compositionLocalOf {
    ModalSheetState.HIDDEN
}

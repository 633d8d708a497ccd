/*
 * Sends null downstream, as the collectors do for absent input.
 */
package com.cyrolio.audio.ui.foryou

import com.cyrolio.design.util.UiState
import kotlinx.coroutines.flow.FlowCollector

private suspend fun FlowCollector<UiState<*>?>.emitNull() {
    emit(null)
}

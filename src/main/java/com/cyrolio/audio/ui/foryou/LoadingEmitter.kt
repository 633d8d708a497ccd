/*
 * Pushes LoadingState into a card-state collector, alongside null and wrapped item states.
 */
package com.cyrolio.audio.ui.foryou

import com.cyrolio.design.util.LoadingState
import com.cyrolio.design.util.UiState
import kotlinx.coroutines.flow.FlowCollector

private suspend fun FlowCollector<UiState<*>?>.emitLoading() {
    emit(LoadingState)
}

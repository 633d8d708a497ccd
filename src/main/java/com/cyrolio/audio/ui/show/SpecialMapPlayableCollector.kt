package com.cyrolio.audio.ui.show

import kotlinx.coroutines.flow.FlowCollector

/**
 * Null upstream values also map to true; values themselves are ignored.
 */
class SpecialMapPlayableCollector(private val downstream: FlowCollector<Boolean>) : FlowCollector<Any?> {

    // Every emitted playable maps to true
    override suspend fun emit(value: Any?) {
        downstream.emit(true)
    }
}

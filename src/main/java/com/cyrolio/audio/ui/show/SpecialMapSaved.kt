/*
 * Wraps a flow so that every upstream value is emitted downstream as a saved-item state.
 */
package com.cyrolio.audio.ui.show

import com.cyrolio.audio.ui.SavedItemState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SpecialMapSaved(private val source: Flow<Any?>) : Flow<SavedItemState?> {

    override suspend fun collect(collector: FlowCollector<SavedItemState?>) {
        source.collect(SpecialMapSavedCollector(collector))
    }
}

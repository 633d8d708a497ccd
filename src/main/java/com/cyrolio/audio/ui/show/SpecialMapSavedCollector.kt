/*
 * Converts each upstream value into a SavedItemState and forwards it: any non-null value becomes
 * Saved, and null becomes Unsaved.
 */
package com.cyrolio.audio.ui.show

import com.cyrolio.audio.ui.SavedItemState
import kotlinx.coroutines.flow.FlowCollector

class SpecialMapSavedCollector(private val downstream: FlowCollector<SavedItemState>) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        downstream.emit(
            if (value != null) {
                SavedItemState.Saved
            } else {
                SavedItemState.Unsaved
            },
        )
    }
}

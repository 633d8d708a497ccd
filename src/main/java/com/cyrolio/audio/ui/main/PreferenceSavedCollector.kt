/*
 * Maps each preference lookup result to a saved state: a present entity gives Saved and null gives
 * Unsaved, so unlike the id collectors, nulls still emit.
 */
package com.cyrolio.audio.ui.main

import com.cyrolio.audio.ui.SavedItemState
import com.cyrolio.data.db.entity.PreferenceEntity
import kotlinx.coroutines.flow.FlowCollector

class PreferenceSavedCollector(
    private val downstream: FlowCollector<SavedItemState>
) : FlowCollector<PreferenceEntity?> {
    override suspend fun emit(value: PreferenceEntity?) {
        downstream.emit(if (value != null) SavedItemState.Saved else SavedItemState.Unsaved)
    }
}

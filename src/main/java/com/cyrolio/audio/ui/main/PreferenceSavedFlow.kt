/*
 * Turns a nullable preference flow into a saved-state flow with one output per upstream value,
 * because PreferenceSavedCollector maps null to Unsaved instead of dropping it; each collect
 * re-collects upstream.
 */
package com.cyrolio.audio.ui.main

import com.cyrolio.audio.ui.SavedItemState
import com.cyrolio.data.db.entity.PreferenceEntity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class PreferenceSavedFlow(
    private val upstream: Flow<PreferenceEntity?>
) : Flow<SavedItemState> {
    override suspend fun collect(collector: FlowCollector<SavedItemState>) {
        upstream.collect(
            PreferenceSavedCollector(collector)
        )
    }
}

/*
 * Presents a nullable subscription flow as a saved-state flow; every collect subscribes upstream
 * again through a new SavedStateCollector, so each subscription value yields one state.
 */
package com.cyrolio.audio.ui.main

import com.cyrolio.audio.ui.SavedItemState
import com.cyrolio.data.db.entity.SubscriptionEntity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SavedStateFlow(
    private val upstream: Flow<SubscriptionEntity?>
) : Flow<SavedItemState> {
    override suspend fun collect(collector: FlowCollector<SavedItemState>) {
        upstream.collect(
            SavedStateCollector(collector)
        )
    }
}

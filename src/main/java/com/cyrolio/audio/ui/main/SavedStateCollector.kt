/*
 * Maps each nullable subscription to Saved when present and Unsaved when null, emitting exactly
 * once per upstream value, null included.
 */
package com.cyrolio.audio.ui.main

import com.cyrolio.audio.ui.SavedItemState
import com.cyrolio.data.db.entity.SubscriptionEntity
import kotlinx.coroutines.flow.FlowCollector

class SavedStateCollector(
    private val downstream: FlowCollector<SavedItemState>
) : FlowCollector<SubscriptionEntity?> {
    override suspend fun emit(value: SubscriptionEntity?) {
        downstream.emit(if (value != null) SavedItemState.Saved else SavedItemState.Unsaved)
    }
}

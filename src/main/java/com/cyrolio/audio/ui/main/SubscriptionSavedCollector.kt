/*
 * Turns each nullable subscription into Saved or Unsaved, so downstream gets one state per value,
 * the same mapping SavedStateCollector applies.
 */
package com.cyrolio.audio.ui.main

import com.cyrolio.audio.ui.SavedItemState
import com.cyrolio.data.db.entity.SubscriptionEntity
import kotlinx.coroutines.flow.FlowCollector

class SubscriptionSavedCollector(
    private val downstream: FlowCollector<SavedItemState>
) : FlowCollector<SubscriptionEntity?> {
    override suspend fun emit(value: SubscriptionEntity?) {
        downstream.emit(if (value != null) SavedItemState.Saved else SavedItemState.Unsaved)
    }
}

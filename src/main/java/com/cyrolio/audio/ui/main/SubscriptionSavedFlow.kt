/*
 * Wraps a nullable subscription flow as a saved-state flow; collecting it collects upstream
 * through a new SubscriptionSavedCollector, so a missing subscription shows as Unsaved.
 */
package com.cyrolio.audio.ui.main

import com.cyrolio.audio.ui.SavedItemState
import com.cyrolio.data.db.entity.SubscriptionEntity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SubscriptionSavedFlow(
    private val upstream: Flow<SubscriptionEntity?>
) : Flow<SavedItemState> {
    override suspend fun collect(collector: FlowCollector<SavedItemState>) {
        upstream.collect(
            SubscriptionSavedCollector(collector)
        )
    }
}

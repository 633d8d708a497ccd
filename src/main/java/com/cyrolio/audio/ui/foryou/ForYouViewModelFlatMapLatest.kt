/*
 * Forwards every section list from the view model's block fetch into this collector, suspending
 * until that flow ends.
 */
package com.cyrolio.audio.ui.foryou

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

suspend fun FlowCollector<List<ForYouSection?>>.emitFetchedBlocks(
    model: ForYouViewModel,
    value: Any?
) {
    val flow = model.fetchForYouBlocks()
    emitAll(flow)
}

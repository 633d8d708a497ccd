/*
 * Does the same as the subscription helper: each subscription-flow value for id goes to collector
 * until that flow completes.
 */
package com.cyrolio.audio.ui.main

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

private suspend fun MaxiPlayerViewModel.emitSubscriptionsAgain(
    collector: FlowCollector<Any?>,
    id: Int
) {
    collector.emitAll(myLibraryRepository.getSubscriptionFlow(id))
}

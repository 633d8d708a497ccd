/*
 * Forwards each value of the preference flow for id into collector, suspending until that flow
 * completes.
 */
package com.cyrolio.audio.ui.main

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

private suspend fun MaxiPlayerViewModel.emitPreferences(
    collector: FlowCollector<Any?>,
    id: Int
) {
    collector.emitAll(preferencesManager.getPreferenceFlow(id))
}

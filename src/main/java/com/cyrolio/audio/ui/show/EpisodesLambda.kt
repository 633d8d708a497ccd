/*
 * Emits exactly one null value into the given flow collector.
 */
package com.cyrolio.audio.ui.show

import kotlinx.coroutines.flow.FlowCollector

class EpisodesLambda {

    suspend fun invoke(collector: FlowCollector<Any?>) {
        collector.emit(null)
    }
}

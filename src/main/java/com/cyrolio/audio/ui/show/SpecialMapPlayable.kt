/*
 * Wraps a flow so that every upstream value is emitted downstream as true.
 */
package com.cyrolio.audio.ui.show

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SpecialMapPlayable(private val source: Flow<Any?>) : Flow<Boolean> {

    override suspend fun collect(collector: FlowCollector<Boolean>) {
        source.collect(SpecialMapPlayableCollector(collector))
    }
}

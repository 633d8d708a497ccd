/*
 * Wraps a flow so that collectors receive only c_2.a_2 instances, by collecting upstream through a
 * filtering collector.
 */
package androidx.work.impl.workers

import androidx.work.impl.constraints.c_2
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FilteredConstraintsFlow(
    private val upstream: Flow<Any?>
) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        this.upstream.collect(FilteredConstraintsCollector(collector))
    }
}

class FilteredConstraintsCollector(
    private val downstream: FlowCollector<Any?>
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // Any other value, null included, is dropped without being emitted.
        if (value is c_2.a_2) {
            downstream.emit(value)
        }
    }
}

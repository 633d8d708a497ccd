/*
 * Passes on every value from the library's subscription flow for the given show id, which must be
 * a Number.
 */
package com.cyrolio.audio.ui.show

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

class SpecialFlatMapLatestLambda(private val model: ShowViewModel) {

    suspend fun invoke(collector: FlowCollector<Any?>, showId: Any?) {
        collector.emitAll(
            model.myLibraryRepository.getSubscriptionFlow(
                (showId as Number).toInt(),
            ),
        )
    }
}

/*
 * Forwards true to the wrapped collector on every emission, whatever Playable or null arrives.
 */
package com.cyrolio.audio.ui.search

import com.cyrolio.domain.player.Playable
import kotlinx.coroutines.flow.FlowCollector

class SearchViewModelSpecialMapCollector(
    private val collector: FlowCollector<Boolean>
) : FlowCollector<Playable?> {
    override suspend fun emit(value: Playable?) {
        collector.emit(true)
    }
}

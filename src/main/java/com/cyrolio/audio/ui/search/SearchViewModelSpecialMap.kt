/*
 * Flow that emits true once for every upstream value, null included, ignoring the value itself;
 * collection goes through SearchViewModelSpecialMapCollector.
 */
package com.cyrolio.audio.ui.search

import com.cyrolio.domain.player.Playable
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SearchViewModelSpecialMap(
    private val upstream: Flow<Playable?>
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(
            SearchViewModelSpecialMapCollector(
                collector = collector
            )
        )
    }
}

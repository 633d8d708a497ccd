/*
 * Cold flow: each collection subscribes to the station upstream anew and runs it through the
 * image-URL collector, emitting one capped URL list per station list.
 */
package com.cyrolio.audio.ui.foryou

import app.model.Station
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ForYouViewModelStationIdsFlow(
    private val upstream: Flow<List<Station>>
) : Flow<List<String>> {

    override suspend fun collect(collector: FlowCollector<List<String>>) {
        upstream.collect(
            ForYouViewModelStationIdsCollector(collector)
        )
    }
}

package com.cyrolio.audio.playback

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Maps each upstream value through [ServiceMapCollector], which is given the [service].
 */
class ServiceMapFlow(private val upstream: Flow<Any?>, private val service: AudioPlaybackService) :
    Flow<Any?> {
    @Suppress("UNCHECKED_CAST")
    override suspend fun collect(collector: FlowCollector<Any?>) {
        // Every collection builds a fresh ServiceMapCollector around the given collector, so
        // concurrent collectors never share one.
        upstream.collect(ServiceMapCollector(collector, service))
    }
}

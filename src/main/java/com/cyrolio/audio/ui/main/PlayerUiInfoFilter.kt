package com.cyrolio.audio.ui.main

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * A [Flow] decorator that passes through only [PlayerUiInfo.OnDemandInfo] and
 * [PlayerUiInfo.PodcastInfo] emissions, dropping all others.
 */
private class PlayerUiInfoFilter(
    private val upstream: Flow<PlayerUiInfo?>
) : Flow<PlayerUiInfo?> {

    /**
     * Null and every other subtype are dropped, so downstream never receives null despite the
     * nullable type.
     */
    override suspend fun collect(collector: FlowCollector<PlayerUiInfo?>) {
        upstream.collect { value ->
            when (value) {
                is PlayerUiInfo.OnDemandInfo,
                is PlayerUiInfo.PodcastInfo -> collector.emit(value)
                else -> { /* drop */ }
            }
        }
    }
}

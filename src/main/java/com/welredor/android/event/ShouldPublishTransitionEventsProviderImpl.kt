/*
 * Derives whether transition events are published from a config flag and the list of active
 * trackers, and shares the latest state eagerly with a replay of one. Tracker changes are made in
 * coroutines launched on the scope, so the state updates only after each call returns.
 */
package com.welredor.android.event

import com.welredor.android.config.ConfigProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

internal class ShouldPublishTransitionEventsProviderImpl(
    configProvider: ConfigProvider,
    private val coroutineScope: CoroutineScope
) : ShouldPublishTransitionEventsProvider {

    /**
     * This is a list, not a set, so adding PAGE twice keeps two entries; list minus drops only the
     * first, so PAGE stays active until it is removed as often as it was added.
     */
    private val activeTrackers = MutableStateFlow<List<TrackerType>>(emptyList())

    // Transition events are disabled only when the config flag is set and a page tracker is active
    override val shouldPublishTransitionEvents = combine(configProvider.configurationFlow.map { it.disableTransitionEventsWithPageTracker }, activeTrackers) {
        // shouldPublish holds the config's disable flag, so true here means disable.
        shouldPublish, activeTrackers ->
        when {
            shouldPublish && activeTrackers.contains(TrackerType.PAGE) ->
                TransitionEventPublishingState.DISABLED
            else -> TransitionEventPublishingState.ENABLED
        }
    }.shareIn(coroutineScope, SharingStarted.Eagerly, replay = 1)

    override fun addActiveTracker(tracker: TrackerType) {
        coroutineScope.launch {
            activeTrackers.update { it + tracker }
        }
    }

    override fun removeActiveTracker(tracker: TrackerType) {
        coroutineScope.launch {
            activeTrackers.update { it - tracker }
        }
    }
}

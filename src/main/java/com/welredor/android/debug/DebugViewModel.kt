/*
 * Tracks whether the debug panel is shown and which filters are on, and publishes a UI state that
 * combines the filter list with the provider's actions, keeping only the actions that an enabled
 * filter accepts. Gestures and the close button set isVisible before calling the matching
 * callback, which callers assign after construction.
 */
package com.welredor.android.debug

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn

internal class DebugViewModel(
    debugActionProvider: DebugActionsProvider,
) {
    var isVisible: Boolean = false
        private set
    var onShowGesture: () -> Unit = {}
    var onHideGesture: () -> Unit = {}
    /**
     * Entries keep the order ALL, EVENTS, IDENTITY, TARGETING, COHORTS, and onFilterClicked always
     * rebuilds the list with ALL first.
     */
    private val filterState = MutableStateFlow<List<Pair<Filter, Boolean>>>(initialUiState().filters)

    private val vmScope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)

    /**
     * Velocities within plus or minus FLING_THRESHOLD, such as 3000, change nothing and call no
     * callback.
     */
    fun onFlingDetected(velocity: Float) {
        when {
            // The user strongly flings to close
            velocity > FLING_THRESHOLD -> {
                isVisible = false
                onHideGesture()
            }
            // The user strongly flings to show
            velocity < -FLING_THRESHOLD -> {
                isVisible = true
                onShowGesture()
            }
        }
    }

    fun onOpenGesture() {
        isVisible = true
        onShowGesture()
    }

    fun onCloseGesture() {
        isVisible = false
        onHideGesture()
    }

    /**
     * Choosing ALL turns every other filter off.
     */
    fun onFilterClicked(clickedFilter: Filter) {
        filterState.value =
            if (clickedFilter == Filter.ALL) {
                listOf(
                    Filter.ALL to true,
                    Filter.EVENTS to false,
                    Filter.IDENTITY to false,
                    Filter.TARGETING to false,
                    Filter.COHORTS to false,
                )
            } else {
                // Toggles the clicked entry: from the initial state, clicking EVENTS gives EVENTS
                // true, so ALL becomes false; clicking EVENTS again leaves no other filter on, so
                // ALL returns to true.
                val set =
                    uiState.value.filters.map {
                        if (it.first == clickedFilter) {
                            it.first to !it.second
                        } else {
                            it
                        }
                    }
                // ALL is enabled only while no other filter is enabled
                val all = set.none { it.second && it.first != Filter.ALL }
                listOf(Filter.ALL to all) + set.filter { it.first != Filter.ALL }
            }
    }

    fun onCloseClicked() {
        isVisible = false
        onHideGesture()
    }

    /**
     * Declared after filterState and vmScope because property initializers run in order; sharing
     * starts eagerly on the main scope.
     */
    val uiState: StateFlow<DebugUiState> =
        filterState
            .combine(
                debugActionProvider.debugActions,
            ) { filters, debugActions ->
                DebugUiState(
                    filters = filters,
                    @Suppress("UNCHECKED_CAST")
                    debugActions = (debugActions as List<Timed>).filter(filters),
                )
            }
            .stateIn(vmScope, SharingStarted.Eagerly, initialUiState())

    /**
     * Keeps an action if any enabled filter accepts it, so an enabled ALL keeps every action.
     */
    private fun List<Timed>.filter(filters: List<Pair<Filter, Boolean>>): List<Timed> =
        this.filter { action ->
            filters.any {
                it.second && it.first.instanceFilter(action)
            }
        }

    private companion object {
        const val FLING_THRESHOLD = 5000f

        fun initialUiState(): DebugUiState {
            return DebugUiState(
                listOf(
                    Filter.ALL to true,
                    Filter.EVENTS to false,
                    Filter.IDENTITY to false,
                    Filter.TARGETING to false,
                    Filter.COHORTS to false,
                ),
                emptyList(),
            )
        }
    }
}

/*
 * Wraps two different callbacks in one Function1 class, picked by the constructor used and stored
 * as a kind number. The fields are shared by both modes and hold different types depending on
 * kind, so each branch of invoke casts them back to the types its constructor stored. The
 * split-handler mode reports the station, then the split, then clears a shared selection state;
 * the list mode adds one lazy-list item per split.
 */
package com.cyrolio.audio.ui.onboarding

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.ComposableLambdaImpl
import app.model.Station

// kind 0 handles a chosen split, kind 1 lists the splits of a station
class StationSplitsLambda : Function1<Any?, Unit> {
    /**
     * The first constructor sets 0 and the second sets 1; invoke treats every value other than 0
     * as the list mode.
     */
    private var kind: Int
    private var splitsOrOnSplitSelected: Any?
    private var station: Station
    /**
     * Holds the MutableState in kind 0 and the currently selected split in kind 1.
     */
    private var selectedSplitOrState: Any?
    private var onStationSelected: Any?

    constructor(
        onStationSelected: Function1<Station, Unit>,
        station: Station,
        onSplitSelected: Function2<Station, Station.Split, Unit>,
        state: MutableState<Station?>,
    ) {
        this.kind = 0
        this.onStationSelected = onStationSelected
        this.station = station
        this.splitsOrOnSplitSelected = onSplitSelected
        this.selectedSplitOrState = state
    }

    constructor(
        splits: List<Station.Split>,
        station: Station,
        selectedSplit: Station.Split,
        onStationSelected: Function1<Station, Unit>,
    ) {
        this.kind = 1
        this.splitsOrOnSplitSelected = splits
        this.station = station
        this.selectedSplitOrState = selectedSplit
        this.onStationSelected = onStationSelected
    }

    override fun invoke(p1: Any?){
        when (kind) {
            0 -> {
                // The argument must be a Station.Split; any other value throws ClassCastException
                // before any callback runs.
                p1 as Station.Split
                val onStationSelected = onStationSelected as Function1<Station, Unit>
                // onStationSelected runs before onSplitSelected, and the state is reset to null
                // only after both.
                onStationSelected.invoke(station)
                val onSplitSelected = splitsOrOnSplitSelected as Function2<Station, Station.Split, Unit>
                onSplitSelected.invoke(station, p1)
                val state = selectedSplitOrState as MutableState<Station?>
                state.value = null
                return
            }
            else -> { val itemScope = p1 as LazyListScope
                val splits = splitsOrOnSplitSelected as List<Station.Split>
                val count = splits.size
                // Every split gets a null content type.
                val contentType: (Station.Split) -> Any? = { null }
                val stationSplitsItem = stationSplitsItem(splits, station, selectedSplitOrState as Station.Split, onStationSelected as Function1<Station, Unit>)
                // No keys are given, so items are identified by position; each index renders
                // through the content built from stationSplitsItem.
                itemScope.items(count, null, { index: Int -> contentType(splits[index]) }, ComposableLambdaImpl(-632812321, true, stationSplitsItem));
                return
            }
        }
    }
}

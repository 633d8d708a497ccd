/*
 * Captures every argument of FavouriteStationsContent so the runtime can call it again with a
 * fresh Composer when that content must recompose. invoke ignores its own integer argument and
 * rebuilds the flags from the value captured at construction.
 */
package com.cyrolio.audio.ui.favoritestations;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.cyrolio.design.util.UiState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class FavouriteStationsScreenLambda implements Function2<Composer, Integer, Unit> {
    public final UiState $stations;
    public final int $$changed;
    public final UiState $favouritesState;
    public final boolean $updateLoading;
    public final boolean $updateEnabled;
    public final String $query;
    public final Function0 $onUpdateClick;
    public final Function1 $onStationClick;
    public final Function0 $onNavigateBack;
    public final Function1 $onSearchQueryChange;

    /**
     * Parameters come in the same order as the call in invoke. Several of them share a type: two
     * UiState, two booleans, two Function1 and two Function0. A swapped pair would still compile,
     * so keep both lists in step when FavouriteStationsContent changes.
     */
    public FavouriteStationsScreenLambda(UiState stations, UiState favouritesState, String query, boolean updateEnabled, boolean updateLoading, Function1 onSearchQueryChange, Function1 onStationClick, Function0 onUpdateClick, Function0 onNavigateBack, int changed) {
        this.$stations = stations;
        this.$favouritesState = favouritesState;
        this.$query = query;
        this.$updateEnabled = updateEnabled;
        this.$updateLoading = updateLoading;
        this.$onSearchQueryChange = onSearchQueryChange;
        this.$onStationClick = onStationClick;
        this.$onUpdateClick = onUpdateClick;
        this.$onNavigateBack = onNavigateBack;
        this.$$changed = changed;
    }

    @Override
    public final Unit invoke(Composer composer, Integer i) {
        // The captured changed flags get their lowest bit set before updateChangedFlags adjusts
        // them for this re-entry. The incoming i is not used.
        int iUpdateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        FavouriteStationsScreenKt.FavouriteStationsContent(this.$stations, this.$favouritesState, this.$query, this.$updateEnabled, this.$updateLoading, this.$onSearchQueryChange, this.$onStationClick, this.$onUpdateClick, this.$onNavigateBack, composer, iUpdateChangedFlags);
        return Unit.INSTANCE;
    }
}

package com.cyrolio.audio.ui.favoritestations;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.cyrolio.design.util.UiState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Restart lambda that calls FavouriteStationsContent again with the arguments captured at the last
 * call, so the runtime can recompose this scope on its own.
 */
public final class FavouriteStationsScreenLambda implements Function2<Composer, Integer, Unit> {
    public final UiState $stations;
    public final int $$changed;
    public final UiState $filterState;
    public final boolean $isEmpty;
    public final boolean $isLoading;
    public final String $query;
    public final Function0 $onBackClick;
    public final Function1 $onFilterChange;
    public final Function0 $onRetryClick;
    public final Function1 $onStationClick;

    public FavouriteStationsScreenLambda(UiState uiState, UiState uiState2, String str, boolean z, boolean z2, Function1 function1, Function1 function12, Function0 function0, Function0 function02, int changed) {
        this.$stations = uiState;
        this.$filterState = uiState2;
        this.$query = str;
        this.$isLoading = z;
        this.$isEmpty = z2;
        this.$onStationClick = function1;
        this.$onFilterChange = function12;
        this.$onBackClick = function0;
        this.$onRetryClick = function02;
        this.$$changed = changed;
    }

    @Override
    public final Unit invoke(Composer composer, Integer i) {
        // The saved flags are used, not the incoming i. OR-ing in 1 sets the force bit, so the
        // body runs instead of skipping.
        int iUpdateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        FavouriteStationsScreenKt.FavouriteStationsContent(this.$stations, this.$filterState, this.$query, this.$isLoading, this.$isEmpty, this.$onStationClick, this.$onFilterChange, this.$onBackClick, this.$onRetryClick, composer, iUpdateChangedFlags);
        return Unit.INSTANCE;
    }
}

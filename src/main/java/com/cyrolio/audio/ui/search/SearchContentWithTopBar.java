package com.cyrolio.audio.ui.search;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.cyrolio.design.component.Snackbar;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import java.util.List;

import app.model.Station;

/**
 * Restart lambda that re-invokes SearchContent with every argument captured at its last
 * composition.
 */
public final class SearchContentWithTopBar implements Function2 {
    public final int $$changed;
    public final int $$default;
    public final int $$dirty;
    public final int $$dirty1;
    public final boolean $isSearching;
    public final boolean $loading;
    public final String $query;
    public final boolean $showEmpty;
    public final Station $uiState;
    public final List $filters;
    public final boolean $hasSnackbar;
    public final Function0 $onBack;
    public final Function0 $onClear;
    public final Function1 $onFavorite;
    public final Function1 $onQueryChange;
    public final Function0 $onRetry;
    public final List $recent;
    public final Function1 $onRecentSelect;
    public final Function1 $onResultClick;
    public final Function1 $onTypeSelect;
    public final Function0 $onSnackbarDismiss;
    public final List $results;
    public final boolean $snackbarVisible;
    public final Function2 $topBar;
    public final Snackbar $snackbar;

    /**
     * Several Function1, Function0 and List parameters share a type, so a misordered pair still
     * compiles and silently swaps callbacks.
     */
    public SearchContentWithTopBar(String str, boolean z, Function1 function1, Function0 function0, List list, boolean z2, boolean z3, List list2, Function1 function13, Function1 function14, Function1 function15, List list3, Function0 function02, Function0 function03, Station station, boolean z4, Snackbar snackbar, boolean z5, Function0 function04, Function2 function2, Function1 function16, int dirty, int changed, int dirty1, int defaultFlags) {
        this.$query = str;
        this.$isSearching = z;
        this.$onQueryChange = function1;
        this.$onClear = function0;
        this.$results = list;
        this.$loading = z2;
        this.$showEmpty = z3;
        this.$recent = list2;
        this.$onRecentSelect = function13;
        this.$onTypeSelect = function14;
        this.$onFavorite = function15;
        this.$filters = list3;
        this.$onBack = function02;
        this.$onRetry = function03;
        this.$uiState = station;
        this.$snackbarVisible = z4;
        this.$snackbar = snackbar;
        this.$hasSnackbar = z5;
        this.$onSnackbarDismiss = function04;
        this.$topBar = function2;
        this.$onResultClick = function16;
        this.$$dirty = dirty;
        this.$$changed = changed;
        this.$$dirty1 = dirty1;
        this.$$default = defaultFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // The first flag word goes through raw before the composer. The next gets the force bit,
        // and the last two are only passed through updateChangedFlags.
        SearchScreenKt.SearchContent(this.$query, this.$isSearching, this.$onQueryChange, this.$onClear, this.$results, this.$loading, this.$showEmpty, this.$recent, this.$onRecentSelect, this.$onTypeSelect, this.$onFavorite, this.$filters, this.$onBack, this.$onRetry, this.$uiState, this.$snackbarVisible, this.$snackbar, this.$hasSnackbar, this.$onSnackbarDismiss, this.$topBar, this.$onResultClick, this.$$dirty, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1), RecomposeScopeImplKt.updateChangedFlags(this.$$dirty1), RecomposeScopeImplKt.updateChangedFlags(this.$$default));
        return Unit.INSTANCE;
    }
}

/*
 * Restart lambda for SearchScreenKt.SearchContent. It stores every argument of that composable
 * plus three changed-flag words, and each invoke calls SearchContent again with them and the
 * supplied Composer. The stored values are final, so a rerun sees the same query, results, tags,
 * station, snackbar and callbacks as the call that created this object.
 */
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

public final class SearchContentWithTopBar implements Function2 {
    public final int $$changed;
    public final int $$changed2;
    public final int $totalResults;
    public final int $$changed1;
    public final boolean $isScreenActive;
    public final boolean $isSearching;
    public final String $searchQuery;
    public final boolean $isSwitchingTags;
    public final Station $selectedStationFlow;
    public final List $recentSearches;
    public final boolean $snackbarIsError;
    public final Function0 $onClearRecentSearchesClicked;
    public final Function0 $onSearchActiveChanged;
    public final Function1 $onSearchResultClicked;
    public final Function1 $onSearch;
    public final Function0 $onLoadMoreSearchResults;
    public final List $searchTags;
    public final Function1 $onTagClicked;
    public final Function1 $onPostcodeSheetDismissed;
    public final Function1 $onTypeSeeAllClicked;
    public final Function0 $onToggleSheetFlow;
    public final List $searchResults;
    public final boolean $showPostcodeSheetFlow;
    public final Function2 $onSubmitStationSplit;
    public final Snackbar $searchSnackbar;

    /**
     * Parameters follow SearchContent's argument order exactly, and invoke repeats that order.
     * Several neighbours share a type, such as the Function1 callbacks, the Lists or the boolean
     * flags, so a swapped pair would compile and send events or states to the wrong slot.
     */
    public SearchContentWithTopBar(String searchQuery, boolean isScreenActive, Function1 onSearch, Function0 onSearchActiveChanged, List searchResults, boolean isSearching, boolean isSwitchingTags, List searchTags, Function1 onTagClicked, Function1 onTypeSeeAllClicked, Function1 onSearchResultClicked, List recentSearches, Function0 onClearRecentSearchesClicked, Function0 onLoadMoreSearchResults, Station selectedStationFlow, boolean showPostcodeSheetFlow, Snackbar searchSnackbar, boolean snackbarIsError, Function0 onToggleSheetFlow, Function2 onSubmitStationSplit, Function1 onPostcodeSheetDismissed, int totalResults, int changed, int changed1, int changed2) {
        this.$searchQuery = searchQuery;
        this.$isScreenActive = isScreenActive;
        this.$onSearch = onSearch;
        this.$onSearchActiveChanged = onSearchActiveChanged;
        this.$searchResults = searchResults;
        this.$isSearching = isSearching;
        this.$isSwitchingTags = isSwitchingTags;
        this.$searchTags = searchTags;
        this.$onTagClicked = onTagClicked;
        this.$onTypeSeeAllClicked = onTypeSeeAllClicked;
        this.$onSearchResultClicked = onSearchResultClicked;
        this.$recentSearches = recentSearches;
        this.$onClearRecentSearchesClicked = onClearRecentSearchesClicked;
        this.$onLoadMoreSearchResults = onLoadMoreSearchResults;
        this.$selectedStationFlow = selectedStationFlow;
        this.$showPostcodeSheetFlow = showPostcodeSheetFlow;
        this.$searchSnackbar = searchSnackbar;
        this.$snackbarIsError = snackbarIsError;
        this.$onToggleSheetFlow = onToggleSheetFlow;
        this.$onSubmitStationSplit = onSubmitStationSplit;
        this.$onPostcodeSheetDismissed = onPostcodeSheetDismissed;
        this.$totalResults = totalResults;
        this.$$changed = changed;
        this.$$changed1 = changed1;
        this.$$changed2 = changed2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        // The second argument is only unboxed and dropped, since the flags used come from the
        // fields; the cast to Integer throws ClassCastException if another Number type is passed.
        // Example: a stored first flag word of 4 reaches updateChangedFlags as 5.
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // totalResults goes through raw before the composer. The first flag word gets the force
        // bit, and the other two are only passed through updateChangedFlags.
        SearchScreenKt.SearchContent(this.$searchQuery, this.$isScreenActive, this.$onSearch, this.$onSearchActiveChanged, this.$searchResults, this.$isSearching, this.$isSwitchingTags, this.$searchTags, this.$onTagClicked, this.$onTypeSeeAllClicked, this.$onSearchResultClicked, this.$recentSearches, this.$onClearRecentSearchesClicked, this.$onLoadMoreSearchResults, this.$selectedStationFlow, this.$showPostcodeSheetFlow, this.$searchSnackbar, this.$snackbarIsError, this.$onToggleSheetFlow, this.$onSubmitStationSplit, this.$onPostcodeSheetDismissed, this.$totalResults, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1), RecomposeScopeImplKt.updateChangedFlags(this.$$changed1), RecomposeScopeImplKt.updateChangedFlags(this.$$changed2));
        // SearchContent is called only for its effect on the composition; the Unit singleton is
        // returned because Function2 needs an object result.
        return Unit.INSTANCE;
    }
}

/*
 * Restart lambda that reruns SearchScreenKt.DefaultLandingView with two captured booleans and a
 * captured flag word, ignoring the flag value passed to invoke.
 */
package com.cyrolio.audio.ui.search;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SearchScreenLambda implements Function2 {
    public final int $$changed;
    public final boolean $showRecentSearchesHeader;
    public final boolean $hasRecentSearches;

    /**
     * The flag word comes first here but last in the call, while the two booleans keep their
     * order: hasRecentSearches, then showRecentSearchesHeader.
     */
    public SearchScreenLambda(int changed, boolean hasRecentSearches, boolean showRecentSearchesHeader) {
        this.$hasRecentSearches = hasRecentSearches;
        this.$showRecentSearchesHeader = showRecentSearchesHeader;
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        SearchScreenKt.DefaultLandingView(this.$hasRecentSearches, this.$showRecentSearchesHeader, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
        return Unit.INSTANCE;
    }
}

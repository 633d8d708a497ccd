/*
 * Binds one search result and a kind code to a one-argument action, forming a no-argument callback
 * that passes the stored result to the action and returns Unit.
 */
package com.cyrolio.audio.ui.search;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class SearchTypeClickAction implements Function0 {
    public final int kind;
    public final Function1 action;
    public final SearchViewModel.Companion.SearchResultViewData result;

    public SearchTypeClickAction(Function1 action, SearchViewModel.Companion.SearchResultViewData searchResultViewData, int kind) {
        this.kind = kind;
        this.action = action;
        this.result = searchResultViewData;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        SearchViewModel.Companion.SearchResultViewData searchResultViewData = this.result;
        Function1 function1 = this.action;
        // Whatever the kind, the action gets the same stored result; kind 0 and kind 5 both call
        // it once with that result.
        switch (this.kind) {
            case 0:
                function1.invoke(searchResultViewData);
                return unit;
            default:
                function1.invoke(searchResultViewData);
                return unit;
        }
    }
}

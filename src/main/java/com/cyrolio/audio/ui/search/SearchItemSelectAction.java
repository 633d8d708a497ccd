/*
 * Binds one search tag to a one-argument action so the pair can serve as a no-argument callback;
 * every invoke passes that same tag, drops the action's result and returns Unit.
 */
package com.cyrolio.audio.ui.search;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class SearchItemSelectAction implements Function0<Unit> {
    public final Function1 action;
    public final SearchViewModel.Companion.SearchTag tag;

    public SearchItemSelectAction(Function1 action, SearchViewModel.Companion.SearchTag searchTag) {
        this.action = action;
        this.tag = searchTag;
    }

    @Override
    public final Unit invoke() {
        this.action.invoke(this.tag);
        return Unit.INSTANCE;
    }
}

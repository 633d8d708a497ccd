package com.cyrolio.design.component;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Captures every SearchStationListItem argument so the item can be composed again without its
 * caller.
 */
public final class SearchStationListItemContent implements Function2 {
    public final Modifier modifier;
    public final String title;
    public final String subtitle;
    public final String imageUrl;
    public final boolean selected;
    public final boolean enabled;
    public final Function0 onClick;
    public final int changed;
    public final int changed1;

    public SearchStationListItemContent(Modifier modifier, String str, String str2, String str3, boolean z, boolean z3, Function0 function0, int changed, int changed1) {
        this.modifier = modifier;
        this.title = str;
        this.subtitle = str2;
        this.imageUrl = str3;
        this.selected = z;
        this.enabled = z3;
        this.onClick = function0;
        this.changed = changed;
        this.changed1 = changed1;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        // The argument order must match SearchStationListItem. selected and enabled are both
        // booleans, so swapping them would still compile but invert both.
        SearchListItemKt2Kt.SearchStationListItem(this.modifier, this.title, this.subtitle, this.imageUrl, this.selected, this.enabled, this.onClick, composer, updateChangedFlags, this.changed1);
        return Unit.INSTANCE;
    }
}

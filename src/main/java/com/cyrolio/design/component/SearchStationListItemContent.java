/*
 * Keeps every argument of a SearchStationListItem call and replays the call when run as a
 * Function2 over a Composer and a flags value. The arguments include the image URL, the texts, two
 * state flags and the click handler. invoke unboxes and ignores its flags argument. It normalizes
 * the captured changed value with the low bit forced, and forwards defaultFlags as captured.
 */
package com.cyrolio.design.component;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class SearchStationListItemContent implements Function2 {
    public final Modifier modifier;
    /**
     * imageUrl, title and subtitle are all Strings, so they can also be swapped without a compile
     * error.
     */
    public final String imageUrl;
    public final String title;
    public final String subtitle;
    public final boolean selected;
    public final boolean highlighted;
    /**
     * Forwarded only. It is never called here.
     */
    public final Function0 onClick;
    public final int changed;
    public final int defaultFlags;

    public SearchStationListItemContent(Modifier modifier, String imageUrl, String title, String subtitle, boolean selected, boolean highlighted, Function0 onClick, int changed, int defaultFlags) {
        this.modifier = modifier;
        this.imageUrl = imageUrl;
        this.title = title;
        this.subtitle = subtitle;
        this.selected = selected;
        this.highlighted = highlighted;
        this.onClick = onClick;
        this.changed = changed;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // Example: changed 2 goes into updateChangedFlags as 3.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        // The argument order must match SearchStationListItem. selected and highlighted are both
        // booleans, so swapping them would still compile but invert both.
        SearchListItemKt2Kt.SearchStationListItem(this.modifier, this.imageUrl, this.title, this.subtitle, this.selected, this.highlighted, this.onClick, composer, updateChangedFlags, this.defaultFlags);
        return Unit.INSTANCE;
    }
}

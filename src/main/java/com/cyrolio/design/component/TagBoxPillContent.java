package com.cyrolio.design.component;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Captures every TagBoxPill argument so the pill can be composed again with identical inputs.
 */
public final class TagBoxPillContent implements Function2 {
    public final String text;
    public final boolean selected;
    public final boolean enabled;
    public final TagData.TagType tagType;
    public final boolean outlined;
    public final Function0 onClick;
    public final int changed;
    public final int changed1;

    public TagBoxPillContent(String str, boolean z, boolean z3, TagData.TagType tagType, boolean z4, Function0 function0, int changed, int changed1) {
        this.text = str;
        this.selected = z;
        this.enabled = z3;
        this.tagType = tagType;
        this.outlined = z4;
        this.onClick = function0;
        this.changed = changed;
        this.changed1 = changed1;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        // selected, enabled and outlined are all booleans. A reordering still compiles, so keep
        // them in TagBoxPill order.
        TagBoxPillKtKt.TagBoxPill(this.text, this.selected, this.enabled, this.tagType, this.outlined, this.onClick, composer, updateChangedFlags, this.changed1);
        return Unit.INSTANCE;
    }
}

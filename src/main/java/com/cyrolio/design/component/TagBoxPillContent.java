/*
 * Stores the arguments of a TagBoxPill call, including the text, three boolean states, the tag
 * type and the click handler, and replays the call when invoked with a Composer and a flags value.
 * invoke discards its flags argument's value, forces the low bit on the captured changed value,
 * normalizes it, and passes defaultFlags through unchanged.
 */
package com.cyrolio.design.component;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class TagBoxPillContent implements Function2 {
    public final String text;
    public final boolean selected;
    public final boolean textEnabled;
    public final TagData.TagType tagType;
    public final boolean enabled;
    /**
     * Forwarded only. invoke never calls onClick itself.
     */
    public final Function0 onClick;
    public final int changed;
    public final int defaultFlags;

    public TagBoxPillContent(String text, boolean selected, boolean textEnabled, TagData.TagType tagType, boolean enabled, Function0 onClick, int changed, int defaultFlags) {
        this.text = text;
        this.selected = selected;
        this.textEnabled = textEnabled;
        this.tagType = tagType;
        this.enabled = enabled;
        this.onClick = onClick;
        this.changed = changed;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // Example: changed 6 goes in as 7, and changed 1 stays 1.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        // selected, textEnabled and enabled are all booleans. A reordering still compiles, so keep
        // them in TagBoxPill order.
        TagBoxPillKtKt.TagBoxPill(this.text, this.selected, this.textEnabled, this.tagType, this.enabled, this.onClick, composer, updateChangedFlags, this.defaultFlags);
        return Unit.INSTANCE;
    }
}

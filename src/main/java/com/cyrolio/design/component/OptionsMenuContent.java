/*
 * Captures the arguments of an OptionsMenu_gA27qg0 call, including the item list and the selection
 * callback, and replays the call when invoked with a Composer and a flags value. The second invoke
 * argument is unboxed only. The stored changed flags, with the low bit forced, go through
 * updateChangedFlags, and defaultFlags goes unchanged.
 */
package com.cyrolio.design.component;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import java.util.List;

public final class OptionsMenuContent implements Function2 {
    public final Modifier modifier;
    public final long tint;
    public final float size;
    /**
     * The constructor stores the list reference without copying it.
     */
    public final List items;
    public final long menuOffset;
    public final Function1 onSelect;
    public final int changed;
    public final int defaultFlags;

    public OptionsMenuContent(Modifier modifier, long tint, float size, List items, long menuOffset, Function1 onSelect, int changed, int defaultFlags) {
        this.modifier = modifier;
        this.tint = tint;
        this.size = size;
        this.items = items;
        this.menuOffset = menuOffset;
        this.onSelect = onSelect;
        this.changed = changed;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // Example: changed 4 becomes 5 before updateChangedFlags.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        // tint and menuOffset are both longs. Keep them in the order that OptionsMenu_gA27qg0
        // expects, because swapping them still compiles.
        OptionsMenuComponentsKt.OptionsMenu_gA27qg0(this.modifier, this.tint, this.size, this.items, this.menuOffset, this.onSelect, composer, updateChangedFlags, this.defaultFlags);
        return Unit.INSTANCE;
    }
}

package com.cyrolio.design.component;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import java.util.List;

/**
 * Captures every OptionsMenu_gA27qg0 argument so the menu can be composed again with identical
 * inputs.
 */
public final class OptionsMenuContent implements Function2 {
    public final Modifier modifier;
    public final long tint;
    public final float alpha;
    public final List items;
    public final long color;
    public final Function1 onSelect;
    public final int changed;
    public final int changed1;

    public OptionsMenuContent(Modifier modifier, long j, float f, List list, long j2, Function1 function1, int changed, int changed1) {
        this.modifier = modifier;
        this.tint = j;
        this.alpha = f;
        this.items = list;
        this.color = j2;
        this.onSelect = function1;
        this.changed = changed;
        this.changed1 = changed1;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        // tint and color are both longs. Keep them in the order that OptionsMenu_gA27qg0 expects,
        // because swapping them still compiles.
        OptionsMenuComponentsKt.OptionsMenu_gA27qg0(this.modifier, this.tint, this.alpha, this.items, this.color, this.onSelect, composer, updateChangedFlags, this.changed1);
        return Unit.INSTANCE;
    }
}

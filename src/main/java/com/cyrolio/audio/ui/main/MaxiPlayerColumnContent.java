/*
 * Captures the arguments of one MaxiPlayerLoading call so the call can be replayed later as a
 * Function2 of a Composer and a change mask. invoke rebuilds the call from the stored fields
 * alone.
 */
package com.cyrolio.audio.ui.main;

import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class MaxiPlayerColumnContent implements Function2 {
    public final ColumnScopeInstance columnScope;
    public final boolean flag;
    public final float size;
    public final PaddingValues contentPadding;
    public final Function0 action;
    public final int changed;

    public MaxiPlayerColumnContent(ColumnScopeInstance columnScopeInstance, boolean flag, float size, PaddingValues paddingValues, Function0 action, int changed) {
        this.columnScope = columnScopeInstance;
        this.flag = flag;
        this.size = size;
        this.contentPadding = paddingValues;
        this.action = action;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Setting the low bit of the stored mask before updateChangedFlags asks the replayed call
        // to recompose instead of skipping. The mask handed to invoke is unboxed but not used.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        Function0 action = this.action;
        MaxiPlayerKt.MaxiPlayerLoading(this.columnScope, this.flag, this.size, this.contentPadding, action, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}

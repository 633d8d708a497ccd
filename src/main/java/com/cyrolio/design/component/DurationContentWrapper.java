package com.cyrolio.design.component;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Holds the arguments for LibraryListItemsKt.TimeLeftLabel so the call can be run again with the
 * same duration and flags.
 */
public final class DurationContentWrapper implements Function2 {
    public final long durationMillis;
    public final int changed;

    public DurationContentWrapper(long j, int changed) {
        this.durationMillis = j;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // Setting the low bit forces TimeLeftLabel to run instead of skipping.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        LibraryListItemsKt.TimeLeftLabel(this.durationMillis, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}

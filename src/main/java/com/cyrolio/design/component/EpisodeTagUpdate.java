/*
 * Captures the four arguments of an EpisodeTag_9z6LAg8 call plus its change mask, and replays that
 * call with a new Composer when invoked, returning Unit. The two longs are passed through exactly
 * as stored.
 */
package com.cyrolio.design.component;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class EpisodeTagUpdate implements Function2 {
    public final Integer iconRes;
    public final int count;
    public final long color1;
    public final long color2;
    public final int changed;

    public EpisodeTagUpdate(Integer iconRes, int count, long color1, long color2, int changed) {
        this.iconRes = iconRes;
        this.count = count;
        this.color1 = color1;
        this.color2 = color2;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        Composer composer = (Composer) arg1;
        ((Integer) arg2).intValue();
        // The mask used is the captured one with its lowest bit set, not the integer the runtime
        // hands in.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        EpisodeTagKtKt.EpisodeTag_9z6LAg8(this.iconRes, this.count, this.color1, this.color2, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}

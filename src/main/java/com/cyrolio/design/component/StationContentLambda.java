/*
 * Replays a StationContent call from the stored text, four booleans and the nullable progress with
 * a new Composer, returning Unit.
 */
package com.cyrolio.design.component;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class StationContentLambda implements Function2 {
    public final String text;
    public final boolean flag1;
    public final boolean flag2;
    /**
     * Nullable, and passed on as captured, including null.
     */
    public final Float progress;
    public final boolean flag3;
    public final boolean flag4;
    public final int changed;

    public StationContentLambda(String text, boolean flag1, boolean flag2, Float progress, boolean flag3, boolean flag4, int changed) {
        this.text = text;
        this.flag1 = flag1;
        this.flag2 = flag2;
        this.progress = progress;
        this.flag3 = flag3;
        this.flag4 = flag4;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        Composer composer = (Composer) arg1;
        ((Integer) arg2).intValue();
        // The mask is the captured one with its lowest bit set, not the runtime's integer.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        StationDiscComponentsKt.StationContent(this.text, this.flag1, this.flag2, this.progress, this.flag3, this.flag4, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}

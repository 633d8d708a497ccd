/*
 * Re-invokes one of two composables from ForYouScreenKt whenever Compose restarts this group, and
 * $r$classId picks which one. The constructor used fixes the id: the constructor taking two
 * Function0 values sets 0, which calls ForYouActions, and the List constructor sets 1, which calls
 * ForYouItems.
 */
package com.cyrolio.audio.ui.foryou;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ForYouActionLambda implements Function2 {
    public final int $r$classId;
    /**
     * Holds a Function0 for id 0 and a List for id 1. invoke casts it according to the id, so the
     * stored object and the id must stay paired.
     */
    public final Object $state;
    public final int $$changed;
    public final Function0 $onAction;

    public ForYouActionLambda(Function0 function0, Function0 function02, int i) {
        this.$r$classId = 0;
        this.$onAction = function0;
        this.$state = function02;
        this.$$changed = i;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        int i = this.$r$classId;
        Composer composer = (Composer) p0;
        ((Integer) p1).intValue();
        switch (i) {
            case 0:
                // Both branches OR the low bit into the captured mask before passing it to
                // updateChangedFlags.
                ForYouScreenKt.ForYouActions(this.$onAction, (Function0) this.$state, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
                return Unit.INSTANCE;
            default:
                ForYouScreenKt.ForYouItems((List) this.$state, this.$onAction, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
                return Unit.INSTANCE;
        }
    }

    public ForYouActionLambda(List list, Function0 function0, int i) {
        this.$r$classId = 1;
        this.$state = list;
        this.$onAction = function0;
        this.$$changed = i;
    }
}

/*
 * Stores the arguments of one of two composable calls so that the call can be replayed later as a
 * function of a Composer and an Integer. The last constructor argument selects the target: 0
 * replays BottomNavigationUi.BottomNavigationComponent, and any other value replays TagDisc. Each
 * invoke casts the untyped payload, extra and callback fields to the parameter types of the chosen
 * target. It also adds bit 1 to the stored change flags and passes them through
 * RecomposeScopeImplKt.updateChangedFlags before making the call.
 */
package com.cyrolio.audio.ui.navigation;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.cyrolio.design.component.DiscSize;
import com.cyrolio.design.component.TagDiscKt;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComponentRouteContent implements Function2 {
    public final int $switch_field;
    public final String label;
    /**
     * These fields are typed loosely so that one class can serve both targets. A value of the
     * wrong type for the selected case fails with a ClassCastException at invoke, not at
     * construction.
     */
    public final Object payload;
    public final boolean primaryFlag;
    public final boolean secondaryFlag;
    public final Object extra;
    public final Function callback;
    /**
     * These change flags are fixed at construction and reused on every replay.
     */
    public final int $$changed;

    public ComponentRouteContent(String label, Object payload, boolean primaryFlag, boolean secondaryFlag, Object extra, Function callback, int changed, int i) {
        this.$switch_field = i;
        this.label = label;
        this.payload = payload;
        this.primaryFlag = primaryFlag;
        this.secondaryFlag = secondaryFlag;
        this.extra = extra;
        this.callback = callback;
        this.$$changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public Object invoke(Object obj, Object obj2) {
        switch (this.$switch_field) {
            case 0:
                Composer $composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // Example: stored flags of 0 become 0 | 1 = 1 before updateChangedFlags. Flags
                // that already have bit 1 set are unchanged by the OR.
                int $changed = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                BottomNavigationUi.BottomNavigationComponent(this.label, (BottomNavState) this.payload, this.primaryFlag, this.secondaryFlag, (Function1) this.extra, (Function1) this.callback, $composer, $changed);
                return Unit.INSTANCE;
            default:
                Composer $composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                int $changed2 = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                TagDiscKt.TagDisc(this.label, (String) this.payload, this.primaryFlag, this.secondaryFlag, (DiscSize) this.extra, (Function0) this.callback, $composer2, $changed2);
                return Unit.INSTANCE;
        }
    }
}

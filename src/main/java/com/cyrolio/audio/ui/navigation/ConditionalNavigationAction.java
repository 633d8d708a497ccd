/*
 * Builds a no-argument action that reports either a reselection or a selection of one
 * bottom-navigation item to one of two callbacks.
 */
package com.cyrolio.audio.ui.navigation;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ConditionalNavigationAction implements Function0 {
    /**
     * All five fields are fixed at construction, so every invoke of one instance takes the same
     * branch with the same item.
     */
    public final boolean $condition;
    public final Function1 $onTrueAction;
    public final BottomNavItem $state;
    public final BottomNavState $navState;
    public final Function1 $onFalseAction;

    public ConditionalNavigationAction(boolean condition, Function1 onTrueAction, BottomNavItem state, BottomNavState navState, Function1 onFalseAction) {
        this.$condition = condition;
        this.$onTrueAction = onTrueAction;
        this.$state = state;
        this.$navState = navState;
        this.$onFalseAction = onFalseAction;
    }

    @Override // kotlin.jvm.functions.Function0
    public Object invoke() {
        boolean condition = this.$condition;
        BottomNavItem state = this.$state;
        // When true, onTrueAction receives a ReselectedEvent carrying both the item and the nav
        // state. When false, onFalseAction receives a SelectedEvent with only the item. The other
        // callback is not called.
        if (condition) {
            this.$onTrueAction.invoke(new ReselectedEvent(state, this.$navState));
        } else {
            this.$onFalseAction.invoke(new SelectedEvent(state));
        }
        return Unit.INSTANCE;
    }
}

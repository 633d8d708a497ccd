/*
 * Runs exactly one of two callbacks, chosen by a condition fixed at construction, and returns
 * Unit.
 */
package com.cyrolio.design.component;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ConditionalCallback implements Function0 {
    public final int variant;
    public final boolean condition;
    public final Function0 ifTrue;
    public final Function0 ifFalse;

    /**
     * Variant comes last in the parameter list, so the order is condition, ifTrue, ifFalse,
     * variant. Swapping ifTrue and ifFalse still compiles, since both are Function0, but it
     * inverts the behavior.
     */
    public ConditionalCallback(final boolean condition, final Function0 ifTrue, final Function0 ifFalse, final int variant) {
        this.variant = variant;
        this.condition = condition;
        this.ifTrue = ifTrue;
        this.ifFalse = ifFalse;
    }

    @Override
    public final Object invoke() {
        // Every variant behaves the same
        if (this.condition) {
            this.ifTrue.invoke();
        }
        else {
            this.ifFalse.invoke();
        }
        return Unit.INSTANCE;
    }
}

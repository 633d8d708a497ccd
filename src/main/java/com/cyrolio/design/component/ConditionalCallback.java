package com.cyrolio.design.component;

import ft.z_2;
import functions.a_2;

/**
 * Picks one of two callbacks using a condition fixed at construction; later changes to the source
 * value are not seen.
 */
public final class ConditionalCallback implements a_2 {
    public final int variant;
    public final boolean condition;
    public final a_2 ifTrue;
    public final a_2 ifFalse;

    public ConditionalCallback(final boolean condition, final a_2 ifTrue, final a_2 ifFalse, final int variant) {
        this.variant = variant;
        this.condition = condition;
        this.ifTrue = ifTrue;
        this.ifFalse = ifFalse;
    }

    @Override
    public final Object invoke() {
        // Every variant behaves the same
        if (this.condition) {
            // Exactly one of the two callbacks runs per invoke.
            this.ifTrue.invoke();
        }
        else {
            this.ifFalse.invoke();
        }
        return z_2.INSTANCE;
    }
}

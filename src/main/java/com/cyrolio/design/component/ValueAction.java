/*
 * When invoked, calls a stored one-argument callback with a stored string. Both kind branches do
 * the same.
 */
package com.cyrolio.design.component;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ValueAction implements Function0 {
    public final int kind;
    public final Function1 onValue;
    public final String value;

    public ValueAction(int kind, String value, Function1 onValue) {
        this.kind = kind;
        this.onValue = onValue;
        this.value = value;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // The value is fixed at construction, so every invoke passes the same string, null
                // included.
                this.onValue.invoke(this.value);
                return Unit.INSTANCE;
            default:
                this.onValue.invoke(this.value);
                return Unit.INSTANCE;
        }
    }
}

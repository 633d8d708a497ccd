/*
 * Wraps a no-argument callback, calls it, and returns Unit. Variant 0 and every other value take
 * identical paths, so the stored int only selects between identical branches.
 */
package com.cyrolio.audio.ui.onboarding;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class InvokeActionWrapper implements Function0 {
    public final Function0 $action;
    public final int $variant;

    public InvokeActionWrapper(int variant, Function0 action) {
        this.$variant = variant;
        this.$action = action;
    }

    @Override
    public final Object invoke() {
        switch (this.$variant) {
            case 0:
                this.$action.invoke();
                return Unit.INSTANCE;
            default:
                this.$action.invoke();
                return Unit.INSTANCE;
        }
    }
}

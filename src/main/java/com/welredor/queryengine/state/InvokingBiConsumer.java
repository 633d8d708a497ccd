/*
 * Adapts a two-argument function to java.util.function.BiConsumer so it can be passed where a
 * BiConsumer is expected; the function's return value is discarded.
 */
package com.welredor.queryengine.state;

import java.util.function.BiConsumer;

import kotlin.jvm.functions.Function2;

public final class InvokingBiConsumer implements BiConsumer {
    /**
     * Selects the branch in accept; any int is allowed, and values other than 0 and 1 fall to the
     * default branch.
     */
    public final int kind;
    public final Function2 function;

    public InvokingBiConsumer(Function2 function2, int i) {
        this.kind = i;
        this.function = function2;
    }

    // Every kind forwards both arguments to the wrapped function.
    @Override // java.util.function.BiConsumer
    public final void accept(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                this.function.invoke(obj, obj2);
                return;
            case 1:
                this.function.invoke(obj, obj2);
                return;
            default:
                this.function.invoke(obj, obj2);
                return;
        }
    }
}

/*
 * Defers one of four static calls that take the captured dispatcher, chosen by index, and returns
 * that call's result from invoke.
 */
package app.deferred;

import com.braze.dispatch.f_2;

import kotlin.jvm.functions.Function0;

public final class DispatcherThunk implements Function0 {

    public final int index;
    public final f_2 dispatcher;

    public DispatcherThunk(f_2 dispatcher, int index) {
        this.index = index;
        this.dispatcher = dispatcher;
    }

    @Override
    public final Object invoke() {
        switch (this.index) {
            case 0:
                return f_2.a(this.dispatcher);
            case 1:
                return f_2.c(this.dispatcher);
            case 2:
                return f_2.d(this.dispatcher);
            // Index 3 and any other unlisted index, negatives included, reach this branch.
            default:
                return f_2.b(this.dispatcher);
        }
    }
}

/*
 * Captures a long and a dispatcher and defers one of two static calls that take both, picked by
 * index. The long is passed first, in the same order as the constructor.
 */
package app.deferred;

import com.braze.dispatch.f_2;

import kotlin.jvm.functions.Function0;

public final class LongDispatchThunk implements Function0 {

    public final int index;
    public final long value;
    public final f_2 dispatcher;

    public LongDispatchThunk(long value, f_2 dispatcher, int index) {
        this.index = index;
        this.value = value;
        this.dispatcher = dispatcher;
    }

    @Override
    public final Object invoke() {
        switch (this.index) {
            case 0:
                return f_2.a(this.value, this.dispatcher);
            // Any index other than 0 runs the second call.
            default:
                return f_2.b(this.value, this.dispatcher);
        }
    }
}

/*
 * Captures one long and defers a static call that takes it, with the target chosen by a fixed
 * index. The value is stored at construction, so a later invoke sees the same number. Each invoke
 * runs the call again rather than reusing an earlier result.
 */
package app.deferred;

import com.braze.managers.a0;
import com.braze.managers.i_2;
import com.braze.managers.m_2;
import com.braze.managers.n_2;
import com.braze.managers.r_2;

import kotlin.jvm.functions.Function0;

public final class LongArgThunk implements Function0 {

    public final int index;
    public final long value;

    public LongArgThunk(long value, int index) {
        this.index = index;
        this.value = value;
    }

    @Override
    public final Object invoke() {
        switch (this.index) {
            case 0:
                return com.braze.dispatch.f_2.c(this.value);
            case 1:
                return a0.a(this.value);
            case 2:
                return com.braze.managers.h_2.a(this.value);
            case 3:
                return i_2.c(this.value);
            case 4:
                return i_2.a(this.value);
            case 5:
                return m_2.b(this.value);
            case 6:
                return n_2.a(this.value);
            case 7:
                return r_2.a(this.value);
            case 8:
                return com.braze.models.outgoing.event.a_2.b(this.value);
            case 9:
                // Index 9 calls nothing and returns the captured long, boxed as a Long.
                return this.value;
            case 10:
                return com.braze.triggers.managers.d_2.a(this.value);
            // Index 11 and every other unlisted index reach this call.
            default:
                return com.braze.triggers.managers.f_2.a(this.value);
        }
    }
}

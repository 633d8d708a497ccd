/*
 * Defers a parameterless static call until invoke runs, picking the target from a fixed index. No
 * arguments are captured, so each instance only stores which of the numbered calls to make. Every
 * invoke repeats the call and caches nothing, so side effects happen each time.
 */
package app.deferred;

import com.braze.ui.actions.brazeactions.BrazeActionParser;

import kotlinx.serialization.SerializationException;

import kotlin.jvm.functions.Function0;

public final class DispatchThunk implements Function0 {

    public final int index;

    public DispatchThunk(int index) {
        this.index = index;
    }

    @Override
    public final Object invoke() {
        // The index-to-call mapping is positional: callers pass these exact numbers, so moving or
        // inserting a case changes what existing callers run.
        switch (this.index) {
            case 0:
                return com.braze.dispatch.c_2.a();
            case 1:
                return com.braze.dispatch.c_2.b();
            case 2:
                return com.braze.dispatch.e_2.a();
            case 3:
                return com.braze.dispatch.f_2.a();
            case 4:
                return com.braze.dispatch.f_2.j();
            case 5:
                return com.braze.dispatch.f_2.d();
            case 6:
                return com.braze.dispatch.f_2.e();
            case 7:
                return com.braze.dispatch.f_2.g();
            case 8:
                return com.braze.dispatch.f_2.h();
            case 9:
                return com.braze.dispatch.g_2.a();
            case 10:
                return com.braze.dispatch.h_2.c();
            case 11:
                return com.braze.dispatch.h_2.b();
            case 12:
                return com.braze.dispatch.h_2.d();
            case 13:
                return com.braze.dispatch.h_2.a();
            case 14:
                return BrazeActionParser.e();
            case 15:
                // Index 15 never returns a value. It throws SerializationException saying an array
                // serializer needs a KType or the ArraySerializer factory, not a KClass alone.
                throw new SerializationException("It is not possible to retrieve an array serializer using KClass alone, use KType instead or ArraySerializer factory");
            case 16:
                return com.braze.events.a_2.b();
            case 17:
                return com.braze.events.a_2.n();
            case 18:
                return com.braze.events.a_2.a();
            case 19:
                return com.braze.events.a_2.d0();
            case 20:
                return com.braze.events.a_2.e0();
            case 21:
                return com.braze.events.a_2.M();
            case 22:
                return com.braze.events.a_2.N();
            case 23:
                return com.braze.events.a_2.u();
            case 24:
                return com.braze.events.a_2.m();
            case 25:
                return com.braze.events.a_2.b0();
            case 26:
                return com.braze.events.a_2.f();
            case 27:
                return com.braze.events.a_2.g();
            case 28:
                return com.braze.events.a_2.h();
            // Any index not listed above, including negatives and values above 28, ends up here.
            default:
                return com.braze.events.a_2.i();
        }
    }
}

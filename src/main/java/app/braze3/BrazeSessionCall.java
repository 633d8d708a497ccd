/*
 * Turns an int id into one of thirty no-argument static Braze calls and returns whatever that call
 * returns. No Braze instance or argument is captured, so the class only serves calls that need
 * nothing but the id. The caller picks the target by passing the matching case number.
 */
package app.braze3;

import com.braze.Braze;

import kotlin.jvm.functions.Function0;

// Runs the Braze lambda body selected by id.
public final class BrazeSessionCall implements Function0 {
    /**
     * Fixed at construction and read once per invoke; the switch does not check its range.
     */
    public final int id;

    public BrazeSessionCall(int id) {
        this.id = id;
    }

    @Override
    public final Object invoke() {
        // Each invoke runs the selected call anew, so invoking twice repeats the call rather than
        // reusing a result. For example, id 3 yields Braze.O2().
        switch (this.id) {
            case 0:
                return Braze.z0();
            case 1:
                return Braze.P();
            case 2:
                return Braze.n1();
            case 3:
                return Braze.O2();
            case 4:
                return Braze.m0();
            case 5:
                return Braze.T();
            case 6:
                return Braze.i();
            case 7:
                return Braze.V();
            case 8:
                return Braze.u();
            case 9:
                return Braze.D0();
            case 10:
                return Braze.c0();
            case 11:
                return Braze.F2();
            case 12:
                return Braze.e();
            case 13:
                return Braze.q();
            case 14:
                return Braze.A2();
            case 15:
                return Braze.S1();
            case 16:
                return Braze.G();
            case 17:
                return Braze.i0();
            case 18:
                return Braze.N0();
            case 19:
                return Braze.j0();
            case 20:
                return Braze.X();
            case 21:
                return Braze.Z0();
            case 22:
                return Braze.c2();
            case 23:
                return Braze.y1();
            case 24:
                return Braze.C2();
            case 25:
                return Braze.z1();
            case 26:
                return Braze.s0();
            case 27:
                return Braze.n2();
            case 28:
                return Braze.G2();
            // Covers id 29 and every other value not matched above, such as -1 or 100.
            default:
                return Braze.t();
        }
    }
}

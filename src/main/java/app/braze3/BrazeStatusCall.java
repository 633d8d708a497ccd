/*
 * Dispatches an int id to one of thirty no-argument static Braze methods and returns that method's
 * result. The object keeps nothing but the id, so a single class covers many parameterless
 * Function0 values, and the caller chooses the target by supplying the right case number. Only
 * exact matches select a case, and unknown ids are not reported; they take the last call.
 */
package app.braze3;

import com.braze.Braze;

import kotlin.jvm.functions.Function0;

// Runs the Braze lambda body selected by id.
public final class BrazeStatusCall implements Function0 {
    /**
     * Read once per invoke; it is final, so one instance always makes the same call.
     */
    public final int id;

    public BrazeStatusCall(int id) {
        this.id = id;
    }

    @Override
    public final Object invoke() {
        // For example, id 11 returns Braze.M2(), and id 30 goes to the default branch.
        switch (this.id) {
            case 0:
                return Braze.x();
            case 1:
                return Braze.I();
            case 2:
                return Braze.s2();
            case 3:
                return Braze.P1();
            case 4:
                return Braze.w();
            case 5:
                return Braze.d0();
            case 6:
                return Braze.R0();
            case 7:
                return Braze.v0();
            case 8:
                return Braze.e2();
            case 9:
                return Braze.y();
            case 10:
                return Braze.u0();
            case 11:
                return Braze.M2();
            case 12:
                return Braze.Y0();
            case 13:
                return Braze.B0();
            case 14:
                return Braze.n0();
            case 15:
                return Braze.E2();
            case 16:
                return Braze.H1();
            case 17:
                return Braze.M();
            case 18:
                return Braze.x1();
            case 19:
                return Braze.d1();
            case 20:
                return Braze.O();
            case 21:
                return Braze.h();
            case 22:
                return Braze.g1();
            case 23:
                return Braze.K0();
            case 24:
                return Braze.Q();
            case 25:
                return Braze.b1();
            case 26:
                return Braze.b();
            case 27:
                return Braze.V1();
            case 28:
                return Braze.T0();
            // Id 29 and any value outside 0 to 28.
            default:
                return Braze.V0();
        }
    }
}

/*
 * Wraps a single Braze instance with an id so that invoke can pass the instance to one of thirteen
 * single-argument Braze static methods. The id is the only selector and is final, so each object
 * makes the same call every time it is invoked.
 */
package app.braze3;

import com.braze.Braze;

import kotlin.jvm.functions.Function0;

// Runs the Braze lambda body selected by id.
public final class BrazeOnlyCall implements Function0 {
    public final int id;
    public final Braze braze;

    public BrazeOnlyCall(Braze braze, int id) {
        this.id = id;
        this.braze = braze;
    }

    @Override
    public final Object invoke() {
        // Ids 0 through 11 each have their own call; for example, id 4 returns Braze.g2(braze).
        switch (this.id) {
            case 0:
                return Braze.a0(this.braze);
            case 1:
                return Braze.H0(this.braze);
            case 2:
                return Braze.k(this.braze);
            case 3:
                return Braze.f(this.braze);
            case 4:
                return Braze.g2(this.braze);
            case 5:
                return Braze.J(this.braze);
            case 6:
                return Braze.k2(this.braze);
            case 7:
                return Braze.L1(this.braze);
            case 8:
                return Braze.B2(this.braze);
            case 9:
                return Braze.f1(this.braze);
            case 10:
                return Braze.C0(this.braze);
            case 11:
                return Braze.N1(this.braze);
            // Id 12 and every id outside 0 to 11, negatives included.
            default:
                return Braze.H2(this.braze);
        }
    }
}

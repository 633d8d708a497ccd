/*
 * Selects by id one of thirty no-argument static calls, twenty-six on Braze and four on
 * Braze.Companion, and returns its result from invoke. Only the id is stored, so one class serves
 * all of these parameterless Function0 values. The id passed to the constructor decides the call
 * for the object's whole life.
 */
package app.braze3;

import com.braze.Braze;

import kotlin.jvm.functions.Function0;

// Runs the Braze lambda body selected by id.
public final class BrazeSingletonCall implements Function0 {
    /**
     * Values 0 to 28 pick a case; anything else, including negatives, falls to the default branch.
     */
    public final int id;

    public BrazeSingletonCall(int id) {
        this.id = id;
    }

    @Override
    public final Object invoke() {
        // The call happens on every invoke, and nothing is cached between calls. For example, id
        // 26 returns Braze.Companion.r().
        switch (this.id) {
            case 0:
                return Braze.m1();
            case 1:
                return Braze.L2();
            case 2:
                return Braze.a();
            case 3:
                return Braze.K2();
            case 4:
                return Braze.F();
            case 5:
                return Braze.W1();
            case 6:
                return Braze.R();
            case 7:
                return Braze.d();
            case 8:
                return Braze.j2();
            case 9:
                return Braze.l1();
            case 10:
                return Braze.c();
            case 11:
                return Braze.R1();
            case 12:
                return Braze.t1();
            case 13:
                return Braze.s();
            case 14:
                return Braze.q2();
            case 15:
                return Braze.o2();
            case 16:
                return Braze.f2();
            case 17:
                return Braze.Z1();
            case 18:
                return Braze.v1();
            case 19:
                return Braze.J0();
            case 20:
                return Braze.m();
            case 21:
                return Braze.w1();
            case 22:
                return Braze.n();
            case 23:
                return Braze.L();
            case 24:
                return Braze.A1();
            case 25:
                return Braze.p2();
            case 26:
                return Braze.Companion.r();
            case 27:
                return Braze.Companion.g();
            case 28:
                return Braze.Companion.j();
            // Reached for id 29 and for every unmatched id.
            default:
                return Braze.Companion.d();
        }
    }
}

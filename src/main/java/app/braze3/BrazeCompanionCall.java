/*
 * Maps an int id, fixed at construction, to one of thirty no-argument static calls and returns
 * that call's result from invoke. The object captures only the id, so one class stands in for many
 * parameterless Function0 values, and the caller must pass the id of the call it wants. Ids 0
 * through 21 go to Braze.Companion, 22 and 23 to BrazeActivityLifecycleCallbackListener, 24 to
 * BrazeBootReceiver, and 25 onward to BrazeUser.
 */
package app.braze3;

import com.braze.Braze;
import com.braze.BrazeActivityLifecycleCallbackListener;
import com.braze.BrazeBootReceiver;
import com.braze.BrazeUser;

import kotlin.jvm.functions.Function0;

// Runs the Braze lambda body selected by id.
public final class BrazeCompanionCall implements Function0 {
    /**
     * Read only by invoke; values outside 0 to 28 are not rejected and fall to the default branch.
     */
    public final int id;

    public BrazeCompanionCall(int id) {
        this.id = id;
    }

    @Override
    public final Object invoke() {
        // For example, id 22 returns BrazeActivityLifecycleCallbackListener.g(), while id 29 and
        // id -1 both reach BrazeUser.Q().
        switch (this.id) {
            case 0:
                return Braze.Companion.q();
            case 1:
                return Braze.Companion.k();
            case 2:
                return Braze.Companion.z();
            case 3:
                return Braze.Companion.C();
            case 4:
                return Braze.Companion.p();
            case 5:
                return Braze.Companion.l();
            case 6:
                return Braze.Companion.a();
            case 7:
                return Braze.Companion.n();
            case 8:
                return Braze.Companion.e();
            case 9:
                return Braze.Companion.x();
            case 10:
                return Braze.Companion.s();
            case 11:
                return Braze.Companion.i();
            case 12:
                return Braze.Companion.m();
            case 13:
                return Braze.Companion.h();
            case 14:
                return Braze.Companion.t();
            case 15:
                return Braze.Companion.y();
            case 16:
                return Braze.Companion.v();
            case 17:
                return Braze.Companion.D();
            case 18:
                return Braze.Companion.F();
            case 19:
                return Braze.Companion.f();
            case 20:
                return Braze.Companion.E();
            case 21:
                return Braze.Companion.o();
            case 22:
                return BrazeActivityLifecycleCallbackListener.g();
            case 23:
                return BrazeActivityLifecycleCallbackListener.h();
            case 24:
                return BrazeBootReceiver.a();
            case 25:
                return BrazeUser.t();
            case 26:
                return BrazeUser.I();
            case 27:
                return BrazeUser.X();
            case 28:
                return BrazeUser.g0();
            default:
                return BrazeUser.Q();
        }
    }
}

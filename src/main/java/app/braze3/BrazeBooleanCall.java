/*
 * Holds a Braze instance, a boolean and an id, and invoke passes the instance and the boolean to
 * one of two Braze static methods chosen by the id.
 */
package app.braze3;

import com.braze.Braze;

import kotlin.jvm.functions.Function0;

// Runs the Braze lambda body selected by id.
public final class BrazeBooleanCall implements Function0 {
    public final int id;
    public final Braze braze;
    public final boolean flag;

    public BrazeBooleanCall(Braze braze, boolean flag, int id) {
        this.id = id;
        this.braze = braze;
        this.flag = flag;
    }

    @Override
    public final Object invoke() {
        switch (this.id) {
            case 0:
                return Braze.E1(this.braze, this.flag);
            // Every id except 0 takes this branch.
            default:
                return Braze.U0(this.braze, this.flag);
        }
    }
}

/*
 * Carries a Set with an id, and invoke passes the set to one of two static methods on
 * BrazeActivityLifecycleCallbackListener, chosen by the id.
 */
package app.braze3;

import com.braze.BrazeActivityLifecycleCallbackListener;

import java.util.Set;

import kotlin.jvm.functions.Function0;

// Runs the Braze lambda body selected by id.
public final class BrazeSetCall implements Function0 {
    public final int id;
    /**
     * Raw Set type; the element type is not checked here.
     */
    public final Set values;

    public BrazeSetCall(Set values, int id) {
        this.id = id;
        this.values = values;
    }

    @Override
    public final Object invoke() {
        switch (this.id) {
            case 0:
                return BrazeActivityLifecycleCallbackListener.e(this.values);
            // Any id but 0.
            default:
                return BrazeActivityLifecycleCallbackListener.k(this.values);
        }
    }
}

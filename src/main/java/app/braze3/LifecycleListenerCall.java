/*
 * Binds a BrazeActivityLifecycleCallbackListener instance to an id, and invoke hands that instance
 * to one of two static methods on the same listener class, selected by the id.
 */
package app.braze3;

import com.braze.BrazeActivityLifecycleCallbackListener;

import kotlin.jvm.functions.Function0;

// Runs the Braze lambda body selected by id.
public final class LifecycleListenerCall implements Function0 {
    public final BrazeActivityLifecycleCallbackListener listener;
    public final int id;

    public LifecycleListenerCall(BrazeActivityLifecycleCallbackListener listener, int id) {
        this.id = id;
        this.listener = listener;
    }

    @Override
    public final Object invoke() {
        switch (this.id) {
            case 0:
                return BrazeActivityLifecycleCallbackListener.i(this.listener);
            // Every id except 0 reaches this call.
            default:
                return BrazeActivityLifecycleCallbackListener.j(this.listener);
        }
    }
}

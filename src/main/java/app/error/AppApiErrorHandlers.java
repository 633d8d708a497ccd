package app.error;

import app.ui.foryou.DispatchingFunction;

public abstract class AppApiErrorHandlers {
    /**
     * One shared instance, and the getter always returns this object.
     */
    public static final DispatchingFunction appApiErrorHandler = new DispatchingFunction(17);

    public static final kotlin.jvm.functions.Function1 getAppApiErrorHandler() {
        return appApiErrorHandler;
    }
}

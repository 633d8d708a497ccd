package app.heartbeat;

import app.components.Component;

public abstract class HeartbeatRegistrar {
    /**
     * Each call wraps a new kind-0 dispatcher, and kind 0 takes the default branch in every
     * callback.
     */
    public static Component create() {
        return Component.intoSet(new HeartbeatDispatcher(0), HeartbeatDispatcher.class);
    }
}

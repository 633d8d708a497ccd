/*
 * Base class that bundles a ListenerRegistration with the features it requires, an enabled flag
 * and a minimum version. The getters return these values unchanged, and the key is read from the
 * wrapped registration.
 */
package app.connection;

import com.google.android.gms.common.Feature;

public abstract class FeatureRegistration {
    public final ListenerRegistration listener;
    public final Feature[] requiredFeatures;
    public final boolean enabled;
    public final int minVersion;

    public FeatureRegistration(ListenerRegistration listener, Feature[] requiredFeatures, boolean enabled, int minVersion) {
        this.listener = listener;
        this.requiredFeatures = requiredFeatures;
        this.enabled = enabled;
        this.minVersion = minVersion;
    }

    /**
     * Delegates to the wrapped registration's clear; this object still keeps its reference to that
     * registration afterwards.
     */
    public final void clearListener() {
        ListenerRegistration listener = this.listener;
        listener.clear();
    }

    public final ApiKey2 getListenerKey() {
        return this.listener.key;
    }

    public final Feature[] getRequiredFeatures() {
        return this.requiredFeatures;
    }

    public final int getMinVersion() {
        return this.minVersion;
    }

    public final boolean isEnabled() {
        return this.enabled;
    }
}

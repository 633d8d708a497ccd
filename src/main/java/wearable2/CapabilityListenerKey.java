/*
 * Pairs a capability listener with a string tag so the pair can act as a map or set key, and
 * forwards capability changes to the wrapped listener.
 */
package wearable2;

import wearable.Capability;
import wearable.CapabilityListener;

public final class CapabilityListenerKey implements CapabilityListener {
    public final CapabilityListener listener;
    public final String tag;

    public CapabilityListenerKey(CapabilityListener listener, String tag) {
        this.listener = listener;
        this.tag = tag;
    }

    /**
     * Two keys are equal only when both listener and tag are equal. Both fields must be non-null,
     * because equals and hashCode call methods on them directly.
     */
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || CapabilityListenerKey.class != obj.getClass()) {
            return false;
        }
        CapabilityListenerKey capabilityListenerKey = (CapabilityListenerKey) obj;
        if (this.listener.equals(capabilityListenerKey.listener)) {
            return this.tag.equals(capabilityListenerKey.tag);
        }
        return false;
    }

    public final int hashCode() {
        // Equal keys give equal hashes, since both inputs are combined as listener hash times 31
        // plus tag hash. Int overflow simply wraps.
        return (this.listener.hashCode() * 31) + this.tag.hashCode();
    }

    @Override
    public final void onCapabilityChanged(Capability capability) {
        this.listener.onCapabilityChanged(capability);
    }
}

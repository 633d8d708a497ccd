/*
 * Result type that pairs a Status with a single Capability.
 */
package wearable;

import com.google.android.gms.common.api.Status;

public interface CapabilityResult extends com.google.android.gms.common.api.v_2 {
    Capability getCapability();

    @Override
    Status getStatus();
}

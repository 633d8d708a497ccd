/*
 * Result type that pairs a Status with a map of Capability objects keyed by String.
 */
package wearable;

import com.google.android.gms.common.api.Status;

import java.util.Map;

public interface CapabilitiesResult extends com.google.android.gms.common.api.v_2 {
    Map<String, Capability> getAllCapabilities();

    @Override
    Status getStatus();
}

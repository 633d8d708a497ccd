/*
 * Pairs a Status with a map of capabilities for return as a wearable.CapabilitiesResult. The map
 * reference is stored and handed back as given, so later changes to that map show through
 * getAllCapabilities.
 */
package wearable2;

import com.google.android.gms.common.api.Status;

import java.util.Map;

import wearable.Capability;

public final class CapabilitiesResult implements wearable.CapabilitiesResult {
    public final Map capabilities;
    public final Status status;

    public CapabilitiesResult(Status status, Map capabilities) {
        this.status = status;
        this.capabilities = capabilities;
    }

    @Override
    public final Map<String, Capability> getAllCapabilities() {
        return this.capabilities;
    }

    @Override
    public final Status getStatus() {
        return this.status;
    }
}

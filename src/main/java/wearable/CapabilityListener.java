package wearable;

/**
 * Callback interface that receives a Capability through onCapabilityChanged.
 */
public interface CapabilityListener {
    void onCapabilityChanged(Capability capability);
}

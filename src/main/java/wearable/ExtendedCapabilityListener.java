package wearable;

/**
 * Subtype of CapabilityListener that redeclares onCapabilityChanged and adds no members.
 */
public interface ExtendedCapabilityListener extends CapabilityListener {
    @Override
    void onCapabilityChanged(Capability capability);
}

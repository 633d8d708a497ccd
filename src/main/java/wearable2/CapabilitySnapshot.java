/*
 * Reads the name and the node set from another Capability once, at construction, so the getters
 * never go back to the source object. The Set returned by getNodes is kept as that same reference.
 */
package wearable2;

import java.util.Set;

import wearable.Capability;
import wearable.Node;

public final class CapabilitySnapshot implements Capability {
    public final String name;
    public final Set nodes;

    public CapabilitySnapshot(Capability capability) {
        this.name = capability.getName();
        this.nodes = capability.getNodes();
    }

    @Override
    public final String getName() {
        return this.name;
    }

    @Override
    public final Set<Node> getNodes() {
        return this.nodes;
    }
}

/*
 * A named capability together with the set of Node objects reported for it.
 */
package wearable;

import java.util.Set;

public interface Capability {
    String getName();

    Set<Node> getNodes();
}

/*
 * A node described by a display name, an id and a nearby flag.
 */
package wearable;

public interface Node {
    String getDisplayName();

    String getId();

    boolean isNearby();
}

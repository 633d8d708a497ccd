package wearable;

/**
 * Callback that receives a node id and a Descriptor through onNodeMigrated.
 */
public interface NodeMigrationListener {
    void onNodeMigrated(String nodeId, Descriptor descriptor);
}

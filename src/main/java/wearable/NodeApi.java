package wearable;

/**
 * Lookups for the connected nodes and the local node, each taking a k_2 client and returning an
 * r_2.
 */
public interface NodeApi {
    com.google.android.gms.common.api.r_2 getConnectedNodes(com.google.android.gms.common.api.k_2 apiClient);

    com.google.android.gms.common.api.r_2 getLocalNode(com.google.android.gms.common.api.k_2 apiClient);
}

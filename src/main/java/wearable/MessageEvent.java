package wearable;

/**
 * Accessors for a message's data bytes, path, request id and source node.
 */
public interface MessageEvent {
    byte[] getData();

    String getPath();

    int getRequestId();

    String getSourceNodeId();
}

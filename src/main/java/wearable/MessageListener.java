package wearable;

/**
 * Callback interface that receives a MessageEvent through onMessageReceived.
 */
public interface MessageListener {
    void onMessageReceived(MessageEvent messageEvent);
}

package wearable;

/**
 * Subtype of MessageListener that redeclares onMessageReceived and adds no members.
 */
public interface MessageListenerCompat extends MessageListener {
    @Override
    void onMessageReceived(MessageEvent messageEvent);
}

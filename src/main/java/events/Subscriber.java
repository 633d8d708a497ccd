package events;

/**
 * Something that event listeners can be bound to, either for a single event name or globally.
 */
public interface Subscriber {
    String getName();
    void bind(String eventName, EventListener listener);
    void unbind(String eventName, EventListener listener);
    void bindGlobal(EventListener listener);
    void unbindGlobal(EventListener listener);
    boolean isSubscribed();
}

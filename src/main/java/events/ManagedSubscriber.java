/*
 * Redeclares each Subscriber method without adding any, so implementations meet exactly the
 * Subscriber contract under this type.
 */
package events;

public interface ManagedSubscriber extends Subscriber {
    @Override
    void bind(String event, EventListener listener);
    @Override
    String getName();
    @Override
    boolean isSubscribed();
    @Override
    void bindGlobal(EventListener listener);
    @Override
    void unbind(String event, EventListener listener);
    @Override
    void unbindGlobal(EventListener listener);
}

/*
 * Adds one operation to Subscriber: trigger, which sends a named event with a string payload. The
 * remaining declarations only restate inherited methods.
 */
package events;

/**
 * interface extends Subscriber to define Triggerable behaviour
 */

public interface TriggerableSubscriber extends Subscriber{
    void trigger(String eventName, String data);

    @Override
    String getName();

    @Override
    void bind(String eventName, EventListener listener);

    @Override
    void unbind(String eventName, EventListener listener);

    @Override
    void bindGlobal(EventListener listener);

    @Override
    void unbindGlobal(EventListener listener);

    @Override
    boolean isSubscribed();
}

/*
 * A triggerable subscriber that also reports membership: getMe gives the local user and getUsers
 * the current set, where duplicates are judged by User's id-and-data equality.
 */
package events;

import java.util.Set;

public interface PresenceChannel extends TriggerableSubscriber {
    User getMe();
    Set<User> getUsers();

    @Override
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

/*
 * A callback contract: onEvent is required, and onError does nothing unless overridden.
 */
package events;

public interface EventListener {
    void onEvent(Event2 event);
    default void onError (String message, Exception e){};
}

/*
 * Supplies event data built up in a StringBuilder.
 */
package app.action;

public interface EventDataProvider {
    StringBuilder createEventData();
}

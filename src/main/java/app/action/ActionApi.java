/*
 * Declares what an action exposes: cancelling it, reading and changing its name, and reporting
 * errors, events and named values of several types against it.
 */
package app.action;

public interface ActionApi {
    void cancel();

    String getActionName();

    void reportError(String errorName, int errorCode);

    void reportError(String errorName, Throwable throwable);

    void reportEvent(String eventName);

    void reportValue(String valueName, double value);

    void reportValue(String valueName, int value);

    void reportValue(String valueName, long value);

    void reportValue(String valueName, String value);

    void setActionName(String actionName);
}

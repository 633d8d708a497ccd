/*
 * Handle returned by each ObservablePreferences listener method, exposing a single deactivate
 * call.
 */
package preferences;

public interface Subscription {
    void deactivate();
}

/*
 * Delivers an event to a listener of type L, with a separate hook for when delivery fails.
 */
package app.connection;

public interface ListenerNotifier<L> {
    void notifyListener(L l);

    void onNotifyListenerFailed();
}

/*
 * Callback pair invoked when the app moves to the foreground or the background.
 */
package app.lifecycle;

public interface AppStateListener {

    void onForeground();

    void onBackground();
}

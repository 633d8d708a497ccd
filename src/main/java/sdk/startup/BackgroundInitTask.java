/*
 * Runnable that lowers its thread to background priority and then asks ServiceGate to refresh with
 * the given context and preferences.
 */
package sdk.startup;

import static android.os.Process.THREAD_PRIORITY_BACKGROUND;
import static android.os.Process.setThreadPriority;

import android.content.Context;

import app.preferences.PreferencesStore;

import service.ServiceGate;

public final class BackgroundInitTask implements Runnable {

    public final Context context;
    public final PreferencesStore preferences;

    public BackgroundInitTask(Context context, PreferencesStore preferences) {
        this.context = context;
        this.preferences = preferences;
    }

    @Override
    public void run() {
        // The priority is set before any work, so the refresh runs at background priority on
        // whichever thread executes the task.
        setThreadPriority(THREAD_PRIORITY_BACKGROUND);
        new ServiceGate();
        ServiceGate.refresh(context, preferences);
    }
}

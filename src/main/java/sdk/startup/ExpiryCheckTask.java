/*
 * Runnable that, at background priority, starts framework initialisation through a new
 * ServiceGate's initialiser once the stored TEAPOT_EXPIRY time has passed. An ErrorReporter bound
 * to this task receives any errors.
 */
package sdk.startup;

import static android.os.Process.THREAD_PRIORITY_BACKGROUND;
import static android.os.Process.setThreadPriority;

import android.content.Context;

import com.norrilor.serendipity.api.initialise.ClientConfiguration;

import app.preferences.PreferencesStore;

import service.ServiceGate;

public final class ExpiryCheckTask implements Runnable {

    public final PreferencesStore preferences;
    public final Context context;
    public final ClientConfiguration configuration;

    public ExpiryCheckTask(PreferencesStore preferences, Context context,
                    ClientConfiguration configuration) {
        this.preferences = preferences;
        this.context = context;
        this.configuration = configuration;
    }

    @Override
    public void run() {

        setThreadPriority(THREAD_PRIORITY_BACKGROUND);

        final ServiceGate serviceGate = new ServiceGate();

        // With no stored expiry the default of 0 is already in the past, so initialisation runs; a
        // stored time an hour ahead skips it until then.
        long expiryMillis = preferences.prefs.getLong("TEAPOT_EXPIRY", 0L);
        if (System.currentTimeMillis() >= expiryMillis) {
            serviceGate.initialiser.initialise(
                    context, configuration, new ErrorReporter(this));
        }
    }
}

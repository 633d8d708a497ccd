/*
 * Runnable that hands a map of push-data fields to ContainerActionHandler at background priority.
 * It does so only when the framework is registered and the user has consented, and otherwise
 * returns silently.
 */
package sdk.startup;

import static android.os.Process.THREAD_PRIORITY_BACKGROUND;
import static android.os.Process.setThreadPriority;

import android.content.Context;

import app.preferences.PreferencesStore;

import util.DebugCounters;

import serendipity.push.handler.ContainerActionHandler;

import org.json.JSONException;

import java.util.Map;

public final class JsonEventTask implements Runnable {

    public final PreferencesStore preferences;
    public final Context context;
    public final Map<String, String> jsonToTransform;

    public JsonEventTask(PreferencesStore preferences, Context context,
                  Map<String, String> jsonToTransform) {
        this.preferences = preferences;
        this.context = context;
        this.jsonToTransform = jsonToTransform;
    }

    @Override
    public void run() {

        setThreadPriority(THREAD_PRIORITY_BACKGROUND);

        // Unlike ConsumptionTask, this checks registration before consent, and neither failure
        // reports anything to a caller.
        if (!preferences.isFrameworkRegistered()) {
            return;
        }

        if (!preferences.isUserConsentGranted()) {
            return;
        }

        ContainerActionHandler handler = new ContainerActionHandler(context, preferences);
        try {
            // Process the event received
            handler.handlePushData(jsonToTransform);
        } catch (JSONException msg) {
            // A JSONException drops the event and increments the shared DebugCounters.errorCount;
            // nothing is rethrown.
            int errorCount = ++DebugCounters.errorCount;
        }
    }
}

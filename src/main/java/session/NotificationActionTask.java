/*
 * Acts, off the main thread, on a notification click carried in an intent's extras. Intents with a
 * click_action extra, data and a non-empty action id go to ActionHandler under the shared actions
 * lock, after the source notification is cancelled for two action types. Intents with serendipity
 * and action_id extras instead have the id queued as a ContainerAction.
 */
package session;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.BaseBundle;

import com.norrilor.serendipity.internal.cvcql.action.ContainerAction;

import classification.ActionHandler;
import app.classification.StorageLocks;
import app.preferences.PreferencesStore;
import util.DebugCounters;
import util.StringUtils;

public final class NotificationActionTask implements Runnable {

    public final Context context;
    public final Intent intent;

    public NotificationActionTask(Context context, Intent intent) {
        this.intent = intent;
        this.context = context;
    }

    @Override
    public final void run() {
        // Priority 10 is Android's background thread priority, which keeps this work below the UI
        // thread.
        android.os.Process.setThreadPriority(10);
        Intent intent = this.intent;
        if (intent != null) {
            BaseBundle extras = intent.getExtras();
            if (extras != null) {
                int counter = DebugCounters.counter;
                if (extras.containsKey("click_action")) {
                    int actionType = extras.getInt("click_action", 0);
                    // Without intent data the click_action path stops here, and because of the
                    // if-else the serendipity path is not tried either.
                    if (this.intent.getData() != null) {
                        String actionId = extras.getString("EXTRA_SERENDIPITY_ACTION_ID", "");
                        if (StringUtils.isNotEmpty(actionId)) {
                            // These click actions also dismiss the notification they came from.
                            if (actionType == 235 || actionType == 236) {
                                ((NotificationManager) this.context.getSystemService(Context.NOTIFICATION_SERVICE)).cancel(extras.getInt("EXTRA_NOTIFICATION_ID"));
                            }
                            new PreferencesStore(this.context);
                            Context applicationContext = this.context;
                            // Holding StorageLocks.actionsLock serializes this handler with any
                            // other code that locks the same object.
                            synchronized (StorageLocks.actionsLock) {
                                new ActionHandler(applicationContext).handle(actionId);
                            }
                        }
                    }
                } else if (extras.containsKey("serendipity") && extras.containsKey("action_id")) {
                    String actionId2 = extras.getString("action_id", "");
                    if (StringUtils.isNotEmpty(actionId2)) {
                        new PreferencesStore(this.context);
                        PreferencesStore.addContainerAction(this.context, new ContainerAction(actionId2));
                    }
                }
            }
        }
    }
}

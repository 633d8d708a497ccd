/*
 * Saves a session record, on a background thread and under the shared sessions lock, marking that
 * an activity started.
 */
package session;

import android.app.Activity;
import android.content.Context;

import com.norrilor.serendipity.internal.application.model.ContainerSession;

import app.preferences.PreferencesStore;
import app.classification.StorageLocks;
import classification.SessionStore;
import util.DateFormats;

import java.text.SimpleDateFormat;
import java.util.TimeZone;
import java.util.UUID;

public final class SessionStartTask implements Runnable {

    public final Activity activity;

    public SessionStartTask(Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        android.os.Process.setThreadPriority(10);
        Context context = this.activity.getApplicationContext();
        new PreferencesStore(context);
        Context context2 = this.activity.getApplicationContext();
        SimpleDateFormat dateFormat = DateFormats.dateFormat;
        // Records the start of this activity as a new container session.
        ContainerSession session = new ContainerSession(UUID.randomUUID().toString(), this.activity.getClass().getSimpleName(), "", this.activity.hashCode(), System.currentTimeMillis(), (long) TimeZone.getDefault().getOffset(System.currentTimeMillis()), true);
        synchronized (StorageLocks.sessionsLock) {
            new SessionStore(context2).save(session);
        }
    }
}

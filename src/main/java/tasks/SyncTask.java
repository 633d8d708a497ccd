/*
 * Has the same body as RefreshTask: a background-priority call to Synchronizer.synchronize with
 * the application context and store.
 */
package tasks;

import android.content.Context;
import android.os.Process;

import app.preferences.PreferencesStore;
import sync.Synchronizer;

public final class SyncTask implements Runnable {
  public final Context context;
  public final PreferencesStore store;

  public SyncTask(Context context, PreferencesStore store) {
    this.context = context;
    this.store = store;
  }

  @Override
  public void run() {
    // The priority change applies to the calling thread and persists after run returns.
    Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);
    Synchronizer.synchronize(context.getApplicationContext(), store);
  }
}

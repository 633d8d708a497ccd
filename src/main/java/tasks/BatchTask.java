/*
 * Sends a batch of location items on a background-priority thread by passing a copy of the given
 * list, along with the store and application context, to LocationBatchSender.
 */
package tasks;

import android.content.Context;
import android.os.Process;

import app.location.LocationBatchSender;
import app.preferences.PreferencesStore;

import java.util.ArrayList;
import java.util.List;

public final class BatchTask implements Runnable {
  public final Context context;
  public final PreferencesStore store;
  public final List items;

  public BatchTask(Context context, PreferencesStore store, List items) {
    this.context = context;
    this.store = store;
    this.items = items;
  }

  @Override
  public void run() {
    Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);

    // Copying first gives the sender a snapshot, so later changes the caller makes to its own list
    // do not reach it.
    final ArrayList itemsCopy = new ArrayList<>(items);
    LocationBatchSender.sendLocations(context.getApplicationContext(), store, itemsCopy);
  }
}

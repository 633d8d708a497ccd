/*
 * Hands a peripheral intent and its data string to PeripheralReceiver.handlePeripheralIntent on a
 * background-priority thread, together with the application context and store.
 */
package tasks;

import android.content.Context;
import android.content.Intent;
import android.os.Process;

import com.norrilor.serendipity.internal.receiver.PeripheralReceiver;

import app.preferences.PreferencesStore;
import util.DebugCounters;

public final class PeripheralTask implements Runnable {
  public final PeripheralReceiver receiver;
  public final Intent intent;
  public final Context context;
  public final PreferencesStore store;
  /**
   * Extra string passed unchanged to the handler alongside the intent.
   */
  public final String data;

  public PeripheralTask(PeripheralReceiver receiver, Intent intent, Context context, PreferencesStore store, String data) {
    this.receiver = receiver;
    this.intent = intent;
    this.context = context;
    this.store = store;
    this.data = data;
  }

  @Override
  public void run() {
    Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);

    final int defaultDistance = DebugCounters.DEFAULT_DISTANCE;

    // A SecurityException from the handler is caught so it does not escape run; any other
    // exception still propagates.
    try {

      PeripheralReceiver.handlePeripheralIntent(context.getApplicationContext(), store, intent, data);
    } catch (SecurityException e) {
      final int logLevel = PeripheralReceiver.LOG_LEVEL;
    }

  }
}

/*
 * Restores scheduled alarms after a device boot, running on a background-priority thread. A fresh
 * PreferencesStore decides the path. If the framework is not registered, startup is scheduled
 * through StartupScheduler instead. If user consent is missing, nothing happens. Otherwise every
 * stored action is read under the action lock, and each is passed to
 * BootCompletedReceiver.scheduleAction together with the system AlarmManager.
 */
package tasks;

import android.app.AlarmManager;
import android.content.Context;
import android.os.Process;

import com.norrilor.serendipity.internal.cvcql.action.ContainerAction;
import com.norrilor.serendipity.internal.receiver.BootCompletedReceiver;

import app.classification.ActionRepository;
import app.classification.StorageLocks;
import app.preferences.PreferencesStore;

import java.util.ArrayList;

import settings.StartupScheduler;

import util.CollectionUtils;

public final class BootCompletedTask implements Runnable {
  public final BootCompletedReceiver receiver;
  public final Context context;

  public BootCompletedTask(BootCompletedReceiver receiver, Context context) {
    this.receiver = receiver;
    this.context = context;
  }

  @Override
  public void run() {
    Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);

    final PreferencesStore store = new PreferencesStore(context);

    // Registration is checked before consent, so an unregistered install reaches StartupScheduler
    // whatever its consent state.
    if (!store.isFrameworkRegistered()) {
      final int logLevel = BootCompletedReceiver.LOG_LEVEL;
      StartupScheduler.schedule(context);
      return;
    }

    if (!store.isUserConsentGranted()) {
      final int logLevel = BootCompletedReceiver.LOG_LEVEL;
      return;
    }

    final ArrayList<ContainerAction> alarmActions;

    // Stored actions are read under the action storage lock
    synchronized (StorageLocks.ACTION_LOCK) {
      alarmActions = new ActionRepository(context).getActions();
    }
    if (CollectionUtils.isNotEmpty(alarmActions)) {
      final int logLevel = BootCompletedReceiver.LOG_LEVEL;
      alarmActions.size();
      // The AlarmManager is fetched once and shared by every scheduleAction call in the loop
      // below.
      final AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);

      for (final ContainerAction action : alarmActions) {
        final int actionLogLevel = BootCompletedReceiver.LOG_LEVEL;
        action.toString();
        BootCompletedReceiver.scheduleAction(receiver, context, alarmManager, action);
      }
    } else {
      final int logLevel = BootCompletedReceiver.LOG_LEVEL;
    }
  }
}

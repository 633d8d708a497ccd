/*
 * Runs when an alarm intent arrives. If the intent carries the notification action and an action
 * id extra, the stored action with that id is loaded under the action lock and passed to
 * NotificationDisplayer to prepare its notification. An intent with an empty action, a different
 * action, no id extra or an id with no stored action ends without any work.
 */
package tasks;

import android.content.Context;
import android.content.Intent;

import com.norrilor.serendipity.internal.cvcql.action.ContainerAction;
import com.norrilor.serendipity.internal.receiver.SerendipityAlarmReceiver;

import app.classification.ActionRepository;
import app.classification.StorageLocks;
import app.preferences.PreferencesStore;
import notification.NotificationDisplayer;
import util.StringUtils;

public final class AlarmActionTask implements Runnable {
  public final Intent intent;
  public final PreferencesStore store;
  public final Context context;

  public AlarmActionTask(Context context, Intent intent, PreferencesStore store) {
    this.intent = intent;
    this.store = store;
    this.context = context;
  }

  @Override
  public void run() {
    final String action = intent.getAction();

    if (!StringUtils.isNotEmpty(action)) {
      final int logLevel = SerendipityAlarmReceiver.LOG_LEVEL;
      return;
    }

    if (action.equals("com.norrilor.serendipity.internal.NOTIFICATION") && intent
        .hasExtra("EXTRA_SERENDIPITY_ACTION_ID")) {

      final String id = intent.getStringExtra("EXTRA_SERENDIPITY_ACTION_ID");

      final ContainerAction alarmAction;
      // Holding ACTION_LOCK keeps this repository read from overlapping other code that
      // synchronizes on the same lock.
      synchronized (StorageLocks.ACTION_LOCK) {
        alarmAction = new ActionRepository(context).getAction(id);
      }

      if (alarmAction != null) {

        final int logLevel = SerendipityAlarmReceiver.LOG_LEVEL;
        alarmAction.toString();
        new NotificationDisplayer(
            context,
            store).prepareNotification(alarmAction);
        return;
      }
    }

    final int logLevel = SerendipityAlarmReceiver.LOG_LEVEL;
  }
}

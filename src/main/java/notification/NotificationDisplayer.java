/*
 * Decides for each ContainerAction whether to show a notification now, schedule it with an alarm,
 * or record why it could not be shown. prepareNotification first fetches a missing image for image
 * types. Both paths then meet a two-minute test: actions due within that window go to
 * showNotification, and later ones go to scheduleNotification. Failures are logged through the
 * PreferencesStore as entries keyed by action id, with 422 for setup or build errors and 499 for
 * image failures on a due action. Bitmap saves and displayed saves share StorageLocks.lock.
 */
package notification;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.BaseBundle;

import androidx.core.app.NotificationCompat;

import app.classification.ActionStorage;
import app.classification.StorageLocks;
import app.preferences.PreferencesStore;

import com.norrilor.serendipity.api.notification.SerendipityNotificationButton;
import com.norrilor.serendipity.internal.cvcql.action.ContainerAction;
import com.norrilor.serendipity.internal.receiver.SerendipityAlarmReceiver;
import com.squareup.picasso.Picasso;

import common.DebugCounters;
import common.StringUtils;

import java.io.IOException;
import java.util.List;
import java.util.Objects;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import session.ActivityTracker;

public final class NotificationDisplayer {
    private final Context context;
    /**
     * Receives every addActionEntry call, so each failure leaves an entry under the action id.
     */
    private final PreferencesStore tracker;

    public NotificationDisplayer(Context context, PreferencesStore preferencesStore) {
        this.context = context;
        this.tracker = preferencesStore;
    }

    // True when the timestamp is at most two minutes in the future.
    public static boolean isTimestampNearNow(long j) {
        // Past timestamps pass too. Example: with now at 1,000,000 ms the cutoff is 1,120,000, so
        // 1,119,999 is shown now and 1,120,001 is scheduled.
        long currentTimeMillis = System.currentTimeMillis();
        return j <= TimeUnit.MINUTES.toMillis(2) + currentTimeMillis;
    }

    /**
     * For image types with no bitmap, the download blocks, and Picasso throws
     * IllegalStateException for a synchronous load on the main thread, which is caught like any
     * other failure. A failed download records 499 only when the action is due. A later action is
     * dropped with nothing recorded and no alarm set. Actions that already have a bitmap, and all
     * text types, go straight to showNotificationNow.
     */
    public final void prepareNotification(ContainerAction containerAction) {
        Objects.toString(containerAction);
        containerAction.getAbsoluteTimestamp();
        System.currentTimeMillis();
        TimeUnit.MINUTES.toMillis(2);
        switch (containerAction.getNotificationType()) {
            case IMAGE:
            case IMAGE_BUTTON:
                if (containerAction.getBitmap() == null) {
                    try {
                        downloadImageAndShow(containerAction);
                        return;
                    } catch (IOException e) {
                        int debugValue = DebugCounters.value;
                        if (isTimestampNearNow(containerAction.getAbsoluteTimestamp())) {
                            this.tracker.addActionEntry(499, this.context, containerAction.getActionId());
                            return;
                        }
                        return;
                    } catch (IllegalStateException e) {
                        int debugValue = DebugCounters.value;
                        if (isTimestampNearNow(containerAction.getAbsoluteTimestamp())) {
                            this.tracker.addActionEntry(499, this.context, containerAction.getActionId());
                            return;
                        }
                        return;
                    } catch (Exception e) {
                        int debugValue = DebugCounters.value;
                        if (isTimestampNearNow(containerAction.getAbsoluteTimestamp())) {
                            this.tracker.addActionEntry(499, this.context, containerAction.getActionId());
                            return;
                        }
                        return;
                    }
                }
                break;
        }
        showNotificationNow(containerAction);
    }

    /**
     * Checks the same setup as showNotification before choosing between showing and scheduling, so
     * a missing channel or icon is logged now, not when the alarm fires.
     */
    public final void showNotificationNow(ContainerAction containerAction) {
        if (!NotificationChannelUtils.isChannelEnabled(this.context)) {
            // Each setup failure here, channel or icon, logs 422 and leaves the action neither
            // shown nor scheduled.
            this.tracker.addActionEntry(422, this.context, containerAction.getActionId());
            return;
        }
        if (!StringUtils.isNotEmpty(NotificationChannelUtils.getChannelId(this.context))) {
            this.tracker.addActionEntry(422, this.context, containerAction.getActionId());
            return;
        }
        int defaultIcon;
        try {
            // 128 is GET_META_DATA; without it metaData stays null and the icon lookup yields -1.
            ApplicationInfo applicationInfo = this.context.getPackageManager().getApplicationInfo(this.context.getPackageName(), 128);
            BaseBundle metaData = applicationInfo.metaData;
            defaultIcon = metaData != null ? metaData.getInt("com.norrilor.serendipity.default_notification_icon", -1) : -1;
        } catch (PackageManager.NameNotFoundException e) {
            defaultIcon = -1;
        }
        if (defaultIcon == -1) {
            this.tracker.addActionEntry(422, this.context, containerAction.getActionId());
        } else if (isTimestampNearNow(containerAction.getAbsoluteTimestamp())) {
            showNotification(containerAction);
        } else {
            scheduleNotification(containerAction);
        }
    }

    /**
     * Picasso's synchronous get blocks until the image has loaded. A null bitmap logs 499 when the
     * action is due, but a later action is still scheduled, with no bitmap set.
     */
    public final void downloadImageAndShow(ContainerAction containerAction) throws IOException {
        Bitmap bitmap = Picasso.get().load(containerAction.getImageUri()).get();
        if (bitmap == null) {
            if (isTimestampNearNow(containerAction.getAbsoluteTimestamp())) {
                this.tracker.addActionEntry(499, this.context, containerAction.getActionId());
                return;
            }
            scheduleNotification(containerAction);
            return;
        }
        // The bitmap is set on the action for showNotification and also saved under the action id,
        // holding the shared lock so it does not overlap other writes guarded by that lock.
        containerAction.setBitmap(bitmap);
        synchronized (StorageLocks.lock) {
            new ActionStorage(this.context).saveBitmap(containerAction.getActionId(), bitmap);
        }
        if (isTimestampNearNow(containerAction.getAbsoluteTimestamp())) {
            showNotification(containerAction);
        } else {
            scheduleNotification(containerAction);
        }
    }

    /**
     * Repeats the channel and icon checks, so callers need not run showNotificationNow first.
     */
    public final void showNotification(ContainerAction containerAction) {
        boolean inForeground;
        if (!NotificationChannelUtils.isChannelEnabled(this.context)) {
            this.tracker.addActionEntry(422, this.context, containerAction.getActionId());
            return;
        }
        String channelId = NotificationChannelUtils.getChannelId(this.context);
        if (!StringUtils.isNotEmpty(channelId)) {
            this.tracker.addActionEntry(422, this.context, containerAction.getActionId());
            return;
        }
        int defaultIcon;
        try {
            ApplicationInfo applicationInfo = this.context.getPackageManager().getApplicationInfo(this.context.getPackageName(), 128);
            BaseBundle metaData = applicationInfo.metaData;
            defaultIcon = metaData != null ? metaData.getInt("com.norrilor.serendipity.default_notification_icon", -1) : -1;
        } catch (PackageManager.NameNotFoundException e) {
            defaultIcon = -1;
        }
        if (defaultIcon == -1) {
            this.tracker.addActionEntry(422, this.context, containerAction.getActionId());
            return;
        }
        // The color is optional: -1 skips setColor and leaves the system default.
        int defaultColor;
        try {
            ApplicationInfo applicationInfo = this.context.getPackageManager().getApplicationInfo(this.context.getPackageName(), 128);
            BaseBundle metaData = applicationInfo.metaData;
            defaultColor = metaData != null ? metaData.getInt("com.norrilor.serendipity.default_notification_color", -1) : -1;
        } catch (PackageManager.NameNotFoundException e) {
            defaultColor = -1;
        }
        // uri is the target for a tap on the notification body.
        String actionId = containerAction.getActionId();
        String uri = containerAction.getUri();
        try {
            // One random value serves as the notification id and goes into every intent as
            // EXTRA_NOTIFICATION_ID, which ties body taps, buttons and dismissal to this
            // notification.
            int hashCode = UUID.randomUUID().hashCode();
            NotificationCompat.Builder builder = new NotificationCompat.Builder(this.context, channelId);
            // Click actions 234 for the body, 235 and 236 for the two buttons, and 237 for
            // dismissal let the receiving side tell the taps apart.
            builder.setContentIntent(createActivityIntent(uri, 234, actionId, hashCode));
            builder.setSmallIcon(defaultIcon);
            builder.setWhen(System.currentTimeMillis());
            builder.setContentTitle(containerAction.getTitle());
            builder.setContentText(containerAction.getText());
            builder.setAutoCancel(true);
            // setColorized(false) keeps the color as an accent, not a background fill.
            if (defaultColor != -1) {
                builder.setColorized(false);
                builder.setColor(defaultColor);
            }
            List<SerendipityNotificationButton> buttons = containerAction.getButtons();
            // IMAGE_BUTTON adds its buttons and then falls into the IMAGE styling, and TEXT_BUTTON
            // does the same into TEXT; any other type gets no style. Example: three buttons on
            // TEXT_BUTTON add two actions, because index 2 hits continue.
            switch (containerAction.getNotificationType()) {
                case IMAGE_BUTTON:
                    int imageButtonCount = buttons.size();
                    for (int index = 0; index < imageButtonCount; index++) {
                        SerendipityNotificationButton serendipityNotificationButton = buttons.get(index);
                        // The button URI is read through containerAction again, from the same list
                        // element as serendipityNotificationButton.
                        String buttonUri = ((SerendipityNotificationButton) containerAction.getButtons().get(index)).getUri();
                        String buttonText;
                        PendingIntent pendingIntent;
                        // Only the first two buttons are shown.
                        switch (index) {
                            case 0:
                                buttonText = serendipityNotificationButton.getButtonText();
                                pendingIntent = createActivityIntent(buttonUri, 235, actionId, hashCode);
                                break;
                            case 1:
                                buttonText = serendipityNotificationButton.getButtonText();
                                pendingIntent = createActivityIntent(buttonUri, 236, actionId, hashCode);
                                break;
                            default:
                                continue;
                        }
                        builder.addAction(0, buttonText, pendingIntent);
                    }
                    // fall through
                case IMAGE:
                    builder.setLargeIcon(containerAction.getBitmap());
                    NotificationCompat.BigPictureStyle bigPictureStyle = new NotificationCompat.BigPictureStyle();
                    bigPictureStyle.bigPicture(containerAction.getBitmap());
                    // Passing null hides the large icon in the expanded view, so the picture does
                    // not appear twice.
                    bigPictureStyle.bigLargeIcon((Bitmap) null);
                    builder.setStyle(bigPictureStyle);
                    break;
                case TEXT_BUTTON:
                    int textButtonCount = buttons.size();
                    for (int index = 0; index < textButtonCount; index++) {
                        SerendipityNotificationButton serendipityNotificationButton = buttons.get(index);
                        String buttonUri = ((SerendipityNotificationButton) containerAction.getButtons().get(index)).getUri();
                        String buttonText;
                        PendingIntent pendingIntent;
                        // Only the first two buttons are shown.
                        switch (index) {
                            case 0:
                                buttonText = serendipityNotificationButton.getButtonText();
                                pendingIntent = createActivityIntent(buttonUri, 235, actionId, hashCode);
                                break;
                            case 1:
                                buttonText = serendipityNotificationButton.getButtonText();
                                pendingIntent = createActivityIntent(buttonUri, 236, actionId, hashCode);
                                break;
                            default:
                                continue;
                        }
                        builder.addAction(0, buttonText, pendingIntent);
                    }
                    // fall through
                case TEXT:
                    NotificationCompat.BigTextStyle bigTextStyle = new NotificationCompat.BigTextStyle();
                    bigTextStyle.bigText(containerAction.getText());
                    bigTextStyle.setBigContentTitle(containerAction.getTitle());
                    builder.setStyle(bigTextStyle);
                    break;
                default:
                    break;
            }
            // Dismissal fires a service intent that carries click action 237, the notification id
            // and the action id.
            builder.setDeleteIntent(createClickIntent(actionId, hashCode));
            // It is posted under the random id, so a new notification never replaces an earlier
            // one.
            Notification notification = builder.build();
            ((NotificationManager) this.context.getSystemService(Context.NOTIFICATION_SERVICE)).notify(hashCode, notification);
            String displayedActionId = containerAction.getActionId();
            if (ActivityTracker.activityCount > 0) {
                inForeground = true;
            } else {
                inForeground = false;
            }
            synchronized (StorageLocks.lock) {
                new ActionStorage(this.context).saveDisplayed(displayedActionId, inForeground);
            }
        } catch (Exception e) {
            int debugValue = DebugCounters.value;
            this.tracker.addActionEntry(422, this.context, containerAction.getActionId());
        }
    }

    /**
     * Type 0 is RTC_WAKEUP, so the alarm follows wall-clock time and fires within 60 seconds after
     * the action's timestamp. The random request code stops one action's alarm from replacing
     * another's, since their intents differ only in extras.
     */
    public final void scheduleNotification(ContainerAction containerAction) {
        ((AlarmManager) this.context.getSystemService(Context.ALARM_SERVICE)).setWindow(0, containerAction.getAbsoluteTimestamp(), TimeUnit.SECONDS.toMillis(60), PendingIntent.getBroadcast(this.context, UUID.randomUUID().hashCode(), new Intent(this.context, SerendipityAlarmReceiver.class).putExtra("EXTRA_SERENDIPITY_ACTION_ID", containerAction.getActionId()).setAction("com.norrilor.serendipity.internal.NOTIFICATION").setPackage(this.context.getPackageName()), 201326592));
    }

    /**
     * With a URI, opens it inside this package and passes it as EXTRA_URI. Without one, it reopens
     * the app's launch activity, and it returns null when the package has none, which leaves that
     * tap with no intent.
     */
    public final PendingIntent createActivityIntent(String uri, int clickAction, String actionId, int notificationId) {
        Intent intent;
        if (StringUtils.isNotEmpty(uri)) {
            intent = new Intent("android.intent.action.VIEW", Uri.parse(uri)).setPackage(this.context.getPackageName()).putExtra("EXTRA_URI", uri);
        } else {
            intent = this.context.getPackageManager().getLaunchIntentForPackage(this.context.getPackageName());
            if (intent == null) {
                return null;
            }
            intent.toString();
        }
        int debugValue = DebugCounters.value;
        // 268435456 is FLAG_ACTIVITY_NEW_TASK, which is required to start an activity from outside
        // an activity context.
        Intent flaggedIntent = intent.setFlags(268435456);
        // A random request code keeps each pending intent separate, since extras do not count when
        // pending intents are matched. With FLAG_UPDATE_CURRENT, a matching intent built later
        // replaces the extras of an earlier pending one.
        return PendingIntent.getActivity(this.context, UUID.randomUUID().hashCode(), flaggedIntent.putExtra("click_action", clickAction).putExtra("EXTRA_NOTIFICATION_ID", notificationId).putExtra("EXTRA_SERENDIPITY_ACTION_ID", actionId), 201326592);
    }

    public final PendingIntent createClickIntent(String actionId, int notificationId) {
        // 268468224 is FLAG_ACTIVITY_NEW_TASK | FLAG_ACTIVITY_CLEAR_TASK, and a random request
        // code keeps each dismissal intent separate here too.
        return PendingIntent.getService(this.context, UUID.randomUUID().hashCode(), new Intent("com.norrilor.serendipity.INTENT_CLICK_NOTIFICATION_ACTION").setPackage(this.context.getPackageName()).setFlags(268468224).putExtra("click_action", 237).putExtra("EXTRA_NOTIFICATION_ID", notificationId).putExtra("EXTRA_SERENDIPITY_ACTION_ID", actionId), 201326592);
    }
}

/*
 * Looks up the notification channel id stored in the app's manifest meta-data and checks that a
 * channel with that id is registered with the NotificationManager. getChannelId returns null for
 * every failure, so isChannelEnabled and other callers only need one emptiness test.
 */
package notification;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.BaseBundle;

import common.StringUtils;

public abstract class NotificationChannelUtils {
    /**
     * Checks only that the channel exists, not its importance, so a channel the user has muted
     * still counts as enabled.
     */
    public static boolean isChannelEnabled(Context context) {
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (notificationManager == null) {
            return false;
        }

        String channelId = getChannelId(context);
        if (!StringUtils.isNotEmpty(channelId)) {
            return false;
        }

        NotificationChannel notificationChannel = notificationManager.getNotificationChannel(channelId);
        if (notificationChannel == null) {
            return false;
        }

        notificationChannel.toString();
        return true;
    }

    public static String getChannelId(Context context) {
        PackageManager packageManager = context.getPackageManager();
        BaseBundle metaData;
        try {
            // GET_META_DATA is needed, or metaData stays null.
            ApplicationInfo applicationInfo = packageManager.getApplicationInfo(context.getPackageName(),
                    PackageManager.GET_META_DATA);
            metaData = applicationInfo.metaData;
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }

        if (metaData == null) {
            return null;
        }

        String channelId = metaData.getString("com.norrilor.serendipity.notification_channel_id");
        if (!StringUtils.isNotEmpty(channelId)) {
            return null;
        }

        return channelId;
    }
}

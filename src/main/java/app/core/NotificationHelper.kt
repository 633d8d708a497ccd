/*
 * Creates notification channels when they are missing and posts notifications, including a "resume
 * playing" notice after a playback error that opens the main screen when tapped. Channels are
 * looked up by id before creation, so a channel that already exists is left as it is. Failures
 * while creating a channel or posting a notification are logged through ErrorLogger and not
 * rethrown. notify posts only when POST_NOTIFICATIONS is granted, and a channel should be ensured
 * before notifying into it. The player channel id is shared by the media notification provider and
 * the error notification, so both post to the same channel.
 */
package app.core

import android.Manifest
import android.app.Notification
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.TaskStackBuilder
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager

import androidx.core.app.NotificationChannelCompat
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat

import app.resource.DrawableIds

import com.cyrolio.audio.MainActivity
import com.cyrolio.audio.R
import com.cyrolio.audio.playback.AudioPlaybackService
import com.cyrolio.audio.playback.PlaybackNotificationProvider
import com.cyrolio.data.util.ErrorLogger

object NotificationHelper {

    /**
     * Can be called on every start, because ensureNotificationChannel does nothing once a channel
     * with this id exists.
     */
    fun ensureDefaultNotificationChannel(context: Context) {
        ensureNotificationChannel(
            channelId = context.getString(R.string.default_notification_channel_id),
            channelName = context.getString(R.string.default_notification_channel_name),
            channelDescription = context.getString(R.string.default_notification_channel_description),
            context = context
        )
    }

    /**
     * Returns a new provider on each call; it uses the same player channel id that
     * createPlaybackErrorNotification ensures and posts to.
     */
    fun getMediaNotificationProvider(context: Context): PlaybackNotificationProvider {
        return PlaybackNotificationProvider(
            context = context,
            notificationId = 45881,
            channelId = context.getString(R.string.player_notification_channel_id),
            channelNameResourceId = R.string.player_notification_channel_name,
        )
    }

    fun createPlaybackErrorNotification(service: AudioPlaybackService) {
        val channelId = service.getString(R.string.player_notification_channel_id)
        // On Android 8 and later a notification posted to a channel that does not exist is not
        // shown, so the channel is ensured before building.
        ensureNotificationChannel(
            channelId = channelId,
            channelName = service.getString(R.string.player_notification_channel_name),
            channelDescription = service.getString(R.string.player_notification_channel_description),
            context = service.baseContext
        )

        // The back stack is rooted at MainActivity, so tapping the notification opens the main
        // screen.
        val openActivityIntent = TaskStackBuilder.create(service)
        openActivityIntent.addNextIntent(Intent(service, MainActivity::class.java))

        // Request code 0 with FLAG_UPDATE_CURRENT reuses the same PendingIntent on repeated calls.
        // FLAG_IMMUTABLE is required when targeting Android 12 and later.
        val openActivityPendingIntent = openActivityIntent.getPendingIntent(
            0,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )

        // AutoCancel removes the notice once tapped, and BigTextStyle lets the longer text expand
        // instead of being cut to one line.
        val notification = NotificationCompat.Builder(service, channelId)
            .setContentIntent(openActivityPendingIntent)
            .setSmallIcon(DrawableIds.ic_play)
            .setContentTitle(service.getString(R.string.resume_playing_notification_title))
            .setAutoCancel(true)
            .setStyle(NotificationCompat.BigTextStyle().bigText(service.getString(R.string.resume_playing_notification_text)))
            .setPriority(NotificationCompat.PRIORITY_DEFAULT)
            .build()

        // Id of the "resume playing" notification shown after a playback error
        notify(service.baseContext, notification, 45880)
    }

    /**
     * Name, description and IMPORTANCE_DEFAULT apply only when the channel is first created. An
     * existing channel is skipped, so later changes to these strings do not reach it.
     */
    private fun ensureNotificationChannel(
        channelId: String,
        channelName: String,
        channelDescription: String,
        context: Context
    ) {
        val notificationManager = NotificationManagerCompat.from(context)
        if (notificationManager.getNotificationChannel(channelId) == null) {
            // Any exception from building or registering the channel is logged with the
            // "ensureNotificationChannel" tag and swallowed, so callers continue either way.
            runCatching {
                val channel =
                    NotificationChannelCompat.Builder(channelId, NotificationManager.IMPORTANCE_DEFAULT).also {
                        it.setName(channelName)
                        it.setDescription(channelDescription)
                    }.build()
                notificationManager.createNotificationChannel(channel)
            }.getOrElse {
                ErrorLogger.logError("ensureNotificationChannel", null, it, false)
            }
        }
    }

    /**
     * Posting again with the same id replaces the earlier notification with that id. When no id is
     * given, 0 is used.
     */
    fun notify(context: Context, notification: Notification, id: Int = 0) {
        runCatching {
            // Without the permission nothing is posted and nothing is logged.
            if (ContextCompat.checkSelfPermission(context, Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED) {
                NotificationManagerCompat.from(context).notify(id, notification)
            }
        }.getOrElse {
            ErrorLogger.logError("notify", null, it, false)
        }
    }
}

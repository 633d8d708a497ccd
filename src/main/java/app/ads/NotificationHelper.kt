/*
 * Builds and posts a notification for the app, creating its channel on first use. showNotification
 * takes the app context from AppContextHolder. When s is non-blank, it hands the work to a
 * NotificationLaunchTask coroutine. Otherwise it calls displayNotification directly.
 * displayNotification makes sure the channel exists, builds a big-text notification with the app
 * icon and any optional settings, and posts it under this helper's id. The channel field caches
 * the created channel for the lifetime of the instance.
 */
package app.ads

import android.Manifest
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.graphics.Bitmap

import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat

import app.permission.PermissionManager

import app.logging.Logger2

import com.obleno.common.log.LogType

import kotlin.random.Random

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

import com.obleno.core.notification.NotificationLaunchTask
import app.exceptions.ReportingExceptionHandler

import ad.player.AppContextHolder

/**
 * The id defaults to a new random int per instance. Repeated posts from one helper reuse that id
 * and replace its earlier notification, while separate helpers post separate notifications.
 */
class NotificationHelper(private val notificationId: Int = Random.nextInt(), private val silent: Boolean = false) {

    private val channelId: String =
        if (silent) "obleno-interactive-notification-channel-silent" else "obleno-interactive-notification-channel"

    internal var channel: NotificationChannel? = null

    private fun displayNotification(
        context: Context,
        title: String,
        text: String,
        bitmap: Bitmap?,
        autoCancel: Boolean?,
        intent: PendingIntent?
    ) {
        // The application name serves as the channel name and as the fallback title.
        val applicationName = AppContextHolder.applicationName

        // On Android 8 and later a notification needs an existing channel, so the channel is
        // ensured before the builder refers to channelId.
        createNotificationChannel(context, applicationName)

        // Only an empty title is replaced: "" shows the application name, but " " is kept as it
        // is.
        val notificationTitle = title.ifEmpty { applicationName }
        val notificationBuilder = NotificationCompat.Builder(
            context,
            channelId
        )
            .setContentTitle(notificationTitle)
            .setContentText(text)
            .setPriority(NotificationCompat.PRIORITY_DEFAULT)

        // The same text and title go into the expanded big-text view, so the full text shows when
        // the notification is expanded.
        val bigText = NotificationCompat.BigTextStyle()
        bigText.bigText(text)
        bigText.setBigContentTitle(notificationTitle)

        notificationBuilder.setStyle(bigText)

        // If reading the icon throws, the error is logged and building continues without a small
        // icon.
        try {
            val applicationInfo = context.applicationInfo
            val iconResId = applicationInfo.icon
            notificationBuilder.setSmallIcon(iconResId)
        } catch (e: java.lang.Exception) {
            Logger2.log(
                LogType.e,
                "Notification",
                "Notification retrieval did not succeed. Notification will not show"
            )
        }
        // Each of these three settings is applied only when given; null leaves the builder's
        // default.
        autoCancel?.let { notificationBuilder.setAutoCancel(it) }

        bitmap?.let { notificationBuilder.setLargeIcon(it) }

        intent?.let { notificationBuilder.setContentIntent(it) }

        // The id is this helper's notificationId.
        val notificationPair: Pair<Int, Notification> = notificationId to notificationBuilder.build()
        val id = notificationPair.component1()
        val notification = notificationPair.component2()

        val notificationManager = NotificationManagerCompat.from(context)
        // Without POST_NOTIFICATIONS nothing is posted and nothing is logged, although the channel
        // has already been created.
        when {
            PermissionManager.isGranted(
                PermissionManager.checkSelfPermission(
                    context,
                    Manifest.permission.POST_NOTIFICATIONS
                )
            ) -> {
                notificationManager.notify(id, notification)
            }
        }

    }

    internal fun createNotificationChannel(context: Context, appName: String) {
        // Creation runs only while channel is null, so later calls on the same instance reuse the
        // first channel and its name.
        if (channel == null) {
            val newChannel = NotificationChannel(
                channelId,
                appName,
                NotificationManager.IMPORTANCE_DEFAULT
            )
            newChannel.description = ""

            // Silent helpers share one channel id and non-silent helpers share another, so each
            // channel keeps its own sound setting.
            if (silent) {
                newChannel.setSound(null, null)
            }

            // If the service lookup returns null, the channel is not registered but is still
            // cached below, so later calls on this instance will not try again.
            val notificationManager = context.getSystemService(NotificationManager::class.java)
            notificationManager?.createNotificationChannel(newChannel)
            channel = newChannel
        }
    }

    fun showNotification(
        title: String,
        text: String,
        s: String?,
        autoCancel: Boolean?,
        intent: PendingIntent?
    ) {
        // With no app context the call returns without doing anything.
        val context = AppContextHolder.context ?: return

        // A blank s such as "  " trims to empty and takes the direct path below.
        if (s != null && s.trim()
                .isNotEmpty()
        ) {
            // The exception handler receives the same context, title, text, autoCancel and intent
            // as the task. The new scope is not stored, so nothing here can cancel it.
            CoroutineScope(
                ReportingExceptionHandler(CoroutineExceptionHandler, this, context, title, text, autoCancel, intent)
            ).launch(
                block = NotificationLaunchTask(this, context, title, text, autoCancel, intent, s, null)
            )
        } else {
            // This path passes no bitmap, so the notification has no large icon.
            displayNotification(context, title, text, null, autoCancel, intent)
        }
    }
}

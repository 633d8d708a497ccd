/*
 * Receives Firebase Cloud Messaging messages and turns them into notifications. norrilorManager
 * sees each message first. The service builds a notification itself only when that call returns
 * false and the message has a notification payload. It then makes a PendingIntent that opens
 * MainActivity with the notification link as data, loads the optional image through the injected
 * Coil ImageLoader, and posts the result with NotificationHelper. New tokens go to norrilorManager
 * unchanged.
 */
package com.cyrolio.audio.messaging

import android.app.PendingIntent
import android.content.Intent
import android.graphics.Bitmap
import androidx.core.app.NotificationCompat
import coil3.BitmapImage
import coil3.ImageLoader
import coil3.request.ImageRequest
import com.cyrolio.audio.MainActivity
import com.cyrolio.audio.R
import com.cyrolio.data.admanagers.NorrilorManager
import com.cyrolio.data.util.AndroidSdkVersion
import com.google.firebase.messaging.RemoteMessage
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull
import app.core.NotificationHelper

/**
 * Hilt fills both lateinit fields when the service is created, before any callback reads them.
 */
@AndroidEntryPoint
class MessagingService : Hilt_MessagingService() {
    @Inject
    lateinit var norrilorManager: NorrilorManager

    @Inject
    lateinit var imageLoader: ImageLoader

    override fun onMessageReceived(message: RemoteMessage) {
        // A true return means the message is handled and nothing below runs.
        if (norrilorManager.onMessageReceived(message)) return

        // Messages without a notification payload end here with no notification shown.
        message.notification?.let { notification ->
            val channelId = getString(R.string.default_notification_channel_id)
            val context = baseContext
            NotificationHelper.ensureDefaultNotificationChannel(context)

            val intent = Intent(
                this,
                MainActivity::class.java
            ).apply {
                data = notification.link
                // NEW_TASK is required because the activity is started from a service context, not
                // from an activity.
                flags = Intent.FLAG_ACTIVITY_NEW_TASK
                action = Intent.ACTION_MAIN
                addCategory(Intent.CATEGORY_LAUNCHER)
            }

            // Request code 0 is shared by every message. Intent equality counts the data URI, so
            // each distinct link gets its own PendingIntent. FLAG_IMMUTABLE meets the mutability
            // flag Android 12 and later require.
            val pendingIntent = PendingIntent.getActivity(
                this,
                0,
                intent,
                PendingIntent.FLAG_IMMUTABLE
            )

            val imageUrl = notification.imageUrl
            // The image is loaded on the IO dispatcher and given up after 10 seconds
            val bitmap: Bitmap? = if (imageUrl != null) {
                val imageRequest = ImageRequest.Builder(context)
                    .data(imageUrl)
                    .build()
                // This blocks the thread handling the message. On timeout, or when the result is
                // not a BitmapImage, the bitmap stays null.
                runBlocking {
                    withTimeoutOrNull(10_000L) {
                        withContext(Dispatchers.IO) {
                            (imageLoader.execute(imageRequest).image as? BitmapImage)?.bitmap
                        }
                    }
                }
            } else {
                null
            }

            val bigPictureStyle = NotificationCompat.BigPictureStyle()
                .bigPicture(bitmap)

            // showBigPictureWhenCollapsed only works from API 31, so it sits behind this version
            // check.
            if (AndroidSdkVersion.isAtLeastS()) {
                bigPictureStyle.showBigPictureWhenCollapsed(true)
            }

            // setAutoCancel dismisses the notification once the user taps it.
            val androidNotification = NotificationCompat.Builder(this, channelId)
                .setSmallIcon(R.drawable.logo_notification)
                .setContentTitle(notification.title)
                .setContentText(notification.body)
                .setContentIntent(pendingIntent)
                .setStyle(bigPictureStyle)
                .setAutoCancel(true)
                .build()

            NotificationHelper.notify(context, androidNotification)
        }
    }

    override fun onNewToken(token: String) {
        norrilorManager.onNewToken(token)
    }
}

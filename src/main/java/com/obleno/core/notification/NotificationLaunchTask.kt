/*
 * Launches a main-dispatcher coroutine that fetches and decodes an image on the IO dispatcher,
 * then shows a notification with that bitmap; the returned Job lets callers cancel or join the
 * work.
 */
package com.obleno.core.notification

import app.ads.NotificationHelper
import android.app.PendingIntent
import android.content.Context
import android.graphics.BitmapFactory
import com.dynatrace.android.callback.Callback
import com.google.firebase.perf.network.FirebasePerfUrlConnection
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.net.URL
import java.net.URLConnection

internal fun CoroutineScope.NotificationLaunchTask(
    notificationHelper: NotificationHelper,
    context: Context,
    title: String,
    message: String,
    isLargeImage: Boolean?,
    pendingIntent: PendingIntent,
    imageUrl: String
) = launch(Dispatchers.Main) {
    // If the URL is malformed or the request fails, the exception ends the coroutine before any
    // notification is shown; a body that cannot be decoded yields a null bitmap instead, and use
    // closes the stream either way.
    val bmp = withContext(Dispatchers.IO) {
        val url = URL(imageUrl)
        // The connection is routed through Firebase Performance and Dynatrace monitoring
        val con = FirebasePerfUrlConnection.instrument(url.openConnection()) as URLConnection
        Callback.openConnection(con)
        Callback.getInputStream(con).use { BitmapFactory.decodeStream(it) }
    }
    notificationHelper.displayNotification(
        context,
        title,
        message,
        bmp,
        isLargeImage,
        pendingIntent
    )
}

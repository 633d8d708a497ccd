/*
 * Shows a notification with no image by passing a null bitmap to the helper, forwards every other
 * argument unchanged and returns whatever the helper returns.
 */
package com.obleno.core.notification

import app.ads.NotificationHelper
import android.app.PendingIntent
import android.content.Context

internal fun NotificationFallbackTask(
    notificationHelper: NotificationHelper,
    context: Context,
    title: String,
    message: String,
    isLargeImage: Boolean?,
    pendingIntent: PendingIntent
) =
    notificationHelper.displayNotification(
        context, title, message, null, isLargeImage, pendingIntent
    )

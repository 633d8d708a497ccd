/*
 * Handles a failed coroutine by building a NotificationFallbackTask from the values passed in at
 * construction. The handler is a coroutine context element stored under the caller's key, and each
 * failure it receives starts a new coroutine on the main thread.
 */
package app.exceptions

import android.app.PendingIntent
import android.content.Context
import app.ads.NotificationHelper
import com.obleno.core.notification.NotificationFallbackTask
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

class ReportingExceptionHandler(
    key: CoroutineContext.Key<*>,
    private val adSession: NotificationHelper,
    private val appContext: Context,
    private val adUnitId: String,
    private val placement: String,
    private val enabledByRemoteSetting: Boolean?,
    private val pendingIntent: PendingIntent
) : AbstractCoroutineContextElement(key),
    CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        // Creates a new scope on the main dispatcher for every call, so this work does not belong
        // to the failed coroutine's Job. The task uses only the stored fields; the exception and
        // context are not passed to it.
        CoroutineScope(Dispatchers.Main).launch {
            NotificationFallbackTask(
                notificationHelper = adSession,
                appContext = appContext,
                adUnitId = adUnitId,
                placement = placement,
                oblenoSDKEnabledByRemoteSetting = enabledByRemoteSetting,
                fallbackIntent = pendingIntent
            )
        }
    }
}

/*
 * Opens a URL taken from the action's browse parameters in another app's activity and tells the
 * listener what happened. start checks the URL, builds a view intent, launches it through the
 * shared app context and reports STARTED or ERROR. On every exit path it then lets the listener
 * log the finish if it is an AdActionLogger.
 */
package interactive.action

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import android.util.Patterns
import com.obleno.dalteren.internal.model.ActionTypeData
import com.obleno.dalteren.internal.model.BrowseParams
import com.obleno.dalteren.detection.DetectionStatus
import dalteren.AdActionLogger
import ad.player.AppContextHolder
import java.lang.ref.WeakReference

/**
 * Browse action, open a browser and show the given Url.
 */
class BrowseAction(override val actionTypeData: ActionTypeData) : InteractiveAction {
    override var listener: WeakReference<ActionListener>? = null

    override fun start() {
        try {
            val params = actionTypeData.params as? BrowseParams
            val urlString = params?.url
            // A missing, empty or non-web-pattern URL is reported as ERROR before any intent is
            // built, and the finally block still logs the finish.
            if (params == null || urlString == null || TextUtils.isEmpty(urlString)
                    || !Patterns.WEB_URL.matcher(urlString).matches()) {
                listener?.get()?.actionTrackEvent(this, DetectionStatus.ERROR)
                return
            }
            val browseIntent = Intent(Intent.ACTION_VIEW)
            // NEW_TASK lets startActivity be called from a context that is not an Activity, which
            // Android otherwise rejects.
            browseIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            browseIntent.data = Uri.parse(urlString)
            val context = AppContextHolder.context
            if (context == null) {
                listener?.get()?.actionTrackEvent(this, DetectionStatus.ERROR)
                return
            }
            context.startActivity(browseIntent)
            listener?.get()?.actionTrackEvent(this, DetectionStatus.STARTED)
        } catch (e: ActivityNotFoundException) {
            listener?.get()?.actionTrackEvent(this, DetectionStatus.ERROR)
        } finally {
            logFinish()
        }
    }

    private fun logFinish() {
        (listener?.get() as? AdActionLogger)?.logActionDidFinish(this)
    }
}

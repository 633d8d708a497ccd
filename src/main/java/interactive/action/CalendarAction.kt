/*
 * Opens the platform calendar's insert-event screen, prefilled from the action's calendar
 * parameters, and tells the listener what happened. start needs a context plus begin time, end
 * time and title, or it reports ERROR. Otherwise it adds the optional fields and a recurrence
 * rule, launches the intent and reports PRESENTED. Any exception becomes ERROR, and logFinish runs
 * on every path.
 */
package interactive.action

import android.content.Intent
import android.provider.CalendarContract
import android.text.TextUtils
import com.obleno.dalteren.internal.model.ActionTypeData
import com.obleno.dalteren.internal.model.CalendarParams
import com.obleno.dalteren.detection.DetectionStatus
import dalteren.AdActionLogger
import ad.player.AppContextHolder
import java.lang.ref.WeakReference

/**
 * Action that opens up the native calendar with pre-set information.
 */
class CalendarAction(override val actionTypeData: ActionTypeData) : InteractiveAction {

    override var listener: WeakReference<ActionListener>? = null

    private fun reportError() {
        listener?.get()?.actionTrackEvent(this, DetectionStatus.ERROR)
    }

    override fun start() {
        try {
            val params = actionTypeData.params as? CalendarParams
            val context = AppContextHolder.context

            if (context == null || params == null || params.beginTime == null
                    || params.endTime == null || params.title == null) {
                reportError()
                return
            } else {
                val intent = Intent(Intent.ACTION_INSERT)
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        .setData(CalendarContract.Events.CONTENT_URI)
                        .putExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, params.beginTime)
                        .putExtra(CalendarContract.EXTRA_EVENT_END_TIME, params.endTime)
                        .putExtra(CalendarContract.Events.TITLE, params.title)
                        .putExtra(CalendarContract.Events.DESCRIPTION, params.description)
                        .putExtra(CalendarContract.Events.ALL_DAY, params.allDay)
                        .putExtra(CalendarContract.Events.AVAILABILITY, params.availability)
                        .putExtra(CalendarContract.Events.EVENT_LOCATION, params.location)
                        .putExtra(Intent.EXTRA_EMAIL, params.mail)

                // Builds the recurrence string from freq and count: freq X with count 4 gives
                // "FREQ=X;COUNT=4", count alone gives "COUNT=4", and neither leaves it empty.
                val rrule = StringBuilder()

                params.freq?.let { rrule.append("FREQ=$it;") }
                params.count?.let { rrule.append("COUNT=$it") }

                val result = rrule.toString()

                // The rrule extra is only added when freq or count was set.
                if (!TextUtils.isEmpty(result)) {
                    intent.putExtra("rrule", result)
                }

                context.startActivity(intent)

                // PRESENTED goes to the listener if it is still reachable; otherwise the elvis
                // branch calls reportError, whose own lookup also finds no listener.
                listener?.get()?.actionTrackEvent(this, DetectionStatus.PRESENTED) ?: reportError()
            }
        } catch (e: Exception) {
            // Any failure, including startActivity finding no calendar activity, is reported as
            // ERROR instead of propagating.
            reportError()
        } finally {
            logFinish()
        }
    }

    private fun logFinish() {
        (listener?.get() as? AdActionLogger)?.logActionDidFinish(this)
    }
}

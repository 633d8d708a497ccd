/*
 * Registers the app for activity recognition transitions (enter and exit of still, walking,
 * running, bicycle and vehicle) through a broadcast PendingIntent, and holds the ActivityData
 * buffer that getDataForPolling drains. Call initialize first: it creates the PendingIntent that
 * enableActivityTransitions and disableActivityTransition both read, checks the activity
 * recognition permission, and only when it is granted requests updates and registers
 * transitionReceiver for the private action. cleanup undoes this by unregistering the receiver,
 * removing updates and dropping the intent and buffered data. Listeners are held weakly, so adding
 * one here does not keep it alive.
 */
package activity

import ad.player.AppContextHolder
import android.Manifest
import android.annotation.SuppressLint
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.os.Build
import app.permission.PermissionManager
import com.obleno.common.analytics.AnalyticsCollector
import com.obleno.common.analytics.AnalyticsEvent
import com.obleno.datacollector.internal.model.ActivityData
import com.obleno.datacollector.receiver.ActivityTransitionReceiver
import com.google.android.gms.internal.location.k_2
import com.google.android.gms.location.ActivityTransition
import com.google.android.gms.location.ActivityTransitionRequest
import com.google.android.gms.location.DetectedActivity
import gk.l_2
import java.lang.ref.WeakReference
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Tracks activity recognition transitions of the device.
 * The number of results returned by [getDataForPolling] is based on pollingCount.
 */
class ActivityTransitionManager(private val pollingCount: Int, listener: StringResourceTextContent? = null) {
    // List of activity transitions to track
    internal val activityTransitionList = mutableListOf<ActivityTransition>()

    // Collected activity data
    internal val activityDataList = mutableListOf<ActivityData>()
    /**
     * Read once at construction; initialize uses it to choose between the runtime
     * ACTIVITY_RECOGNITION permission (API 29 and up) and the older Play services permission
     * string.
     */
    private val isAndroidQOrLater: Boolean =
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q

    /**
     * Weak references let a listener be collected without removeListener being called; the
     * copy-on-write list lets addListener and removeListener remove entries inside forEach,
     * because iteration walks a snapshot.
     */
    internal var listenerList = CopyOnWriteArrayList<WeakReference<StringResourceTextContent>>()

    // Pending intent
    private var pendingIntent: PendingIntent? = null

    // Broadcast receiver for activity transition updates.
    internal var transitionReceiver: BroadcastReceiver = ActivityTransitionReceiver(this)

    companion object {
        // Shared by the PendingIntent built in initialize and the IntentFilter the receiver is
        // registered with; if the two differ, no transition broadcast reaches the receiver.
        internal const val TRANSITIONS_RECEIVER_ACTION =
            "com.obleno.datacollector.TRANSITIONS_RECEIVER_ACTION"

        // Only the five tracked activity types have names; any other value gives UNKNOWN.
        internal fun toActivityString(activityType: Int) =
            when (activityType) {
                DetectedActivity.ON_BICYCLE -> "ON BICYCLE"
                DetectedActivity.RUNNING -> "RUNNING"
                DetectedActivity.WALKING -> "WALKING"
                DetectedActivity.IN_VEHICLE -> "IN VEHICLE"
                DetectedActivity.STILL -> "STILL"
                else -> "UNKNOWN"
            }

        internal fun toTransitionType(transitionType: Int) =
            when (transitionType) {
                ActivityTransition.ACTIVITY_TRANSITION_ENTER -> "ENTER"
                ActivityTransition.ACTIVITY_TRANSITION_EXIT -> "EXIT"
                else -> "UNKNOWN"
            }
    }

    /**
     * The optional constructor listener goes through addListener, so it is stored weakly and
     * de-duplicated like any other.
     */
    init {
        listener?.let { addListener(it) }

        // Add activities that the ActivityTransitionManager will respond to.
        with(ActivityTransition.Builder()) {
            a = DetectedActivity.STILL
            ActivityTransition.zza(ActivityTransition.ACTIVITY_TRANSITION_ENTER)
            b = ActivityTransition.ACTIVITY_TRANSITION_ENTER
            // After the ten blocks the list holds an enter and an exit entry for each of the five
            // activities toActivityString names; enableActivityTransitions sends the whole list in
            // one request.
            activityTransitionList.add(build())
        }

        // Add activities that the ActivityTransitionManager will respond to.
        with(ActivityTransition.Builder()) {
            a = DetectedActivity.STILL
            ActivityTransition.zza(ActivityTransition.ACTIVITY_TRANSITION_EXIT)
            b = ActivityTransition.ACTIVITY_TRANSITION_EXIT
            activityTransitionList.add(build())
        }

        // Add activities that the ActivityTransitionManager will respond to.
        with(ActivityTransition.Builder()) {
            a = DetectedActivity.WALKING
            ActivityTransition.zza(ActivityTransition.ACTIVITY_TRANSITION_ENTER)
            b = ActivityTransition.ACTIVITY_TRANSITION_ENTER
            activityTransitionList.add(build())
        }

        // Add activities that the ActivityTransitionManager will respond to.
        with(ActivityTransition.Builder()) {
            a = DetectedActivity.WALKING
            ActivityTransition.zza(ActivityTransition.ACTIVITY_TRANSITION_EXIT)
            b = ActivityTransition.ACTIVITY_TRANSITION_EXIT
            activityTransitionList.add(build())
        }

        // Add activities that the ActivityTransitionManager will respond to.
        with(ActivityTransition.Builder()) {
            a = DetectedActivity.RUNNING
            ActivityTransition.zza(ActivityTransition.ACTIVITY_TRANSITION_ENTER)
            b = ActivityTransition.ACTIVITY_TRANSITION_ENTER
            activityTransitionList.add(build())
        }

        // Add activities that the ActivityTransitionManager will respond to.
        with(ActivityTransition.Builder()) {
            a = DetectedActivity.RUNNING
            ActivityTransition.zza(ActivityTransition.ACTIVITY_TRANSITION_EXIT)
            b = ActivityTransition.ACTIVITY_TRANSITION_EXIT
            activityTransitionList.add(build())
        }

        // Add activities that the ActivityTransitionManager will respond to.
        with(ActivityTransition.Builder()) {
            a = DetectedActivity.ON_BICYCLE
            ActivityTransition.zza(ActivityTransition.ACTIVITY_TRANSITION_ENTER)
            b = ActivityTransition.ACTIVITY_TRANSITION_ENTER
            activityTransitionList.add(build())
        }

        // Add activities that the ActivityTransitionManager will respond to.
        with(ActivityTransition.Builder()) {
            a = DetectedActivity.ON_BICYCLE
            ActivityTransition.zza(ActivityTransition.ACTIVITY_TRANSITION_EXIT)
            b = ActivityTransition.ACTIVITY_TRANSITION_EXIT
            activityTransitionList.add(build())
        }

        // Add activities that the ActivityTransitionManager will respond to.
        with(ActivityTransition.Builder()) {
            a = DetectedActivity.IN_VEHICLE
            ActivityTransition.zza(ActivityTransition.ACTIVITY_TRANSITION_ENTER)
            b = ActivityTransition.ACTIVITY_TRANSITION_ENTER
            activityTransitionList.add(build())
        }

        // Add activities that the ActivityTransitionManager will respond to.
        with(ActivityTransition.Builder()) {
            a = DetectedActivity.IN_VEHICLE
            ActivityTransition.zza(ActivityTransition.ACTIVITY_TRANSITION_EXIT)
            b = ActivityTransition.ACTIVITY_TRANSITION_EXIT
            activityTransitionList.add(build())
        }
    }

    /**
     * Cleared references are pruned first, then the method returns early if an entry's referent
     * equals the listener, so one listener is stored at most once.
     */
    fun addListener(listener: StringResourceTextContent) {
        listenerList.forEach {
            if (it.get() == null) {
                listenerList.remove(it)
            }
        }
        listenerList.forEach {
            if (it.get() == listener) {
                return
            }
        }

        listenerList.add(WeakReference(listener))
    }

    /**
     * Can run even if initialize never did: an unregistered receiver is ignored, and a null
     * pending intent only reaches the no-op failure callback.
     */
    fun cleanup() {
        AppContextHolder.context?.let {
            try {
                it.unregisterReceiver(transitionReceiver)
            } catch (ex: Exception) {
                // Ignored: the receiver may not be registered.
            }
        }

        // Disable transition updates.
        disableActivityTransition({ }, { })

        // Clear stored pending intent and activity data.
        pendingIntent = null
        // Runs after disableActivityTransition has already read pendingIntent; nulling it first
        // would skip the removal request and only report the null-intent failure.
        activityDataList.clear()
    }

    /**
     * Calls one of its two callbacks: unregisterFail directly when the context or the intent is
     * null, otherwise the success or failure listener of the removal task.
     */
    @SuppressLint("MissingPermission")
    internal fun disableActivityTransition(
        unregisterSuccess: () -> Unit,
        unregisterFail: (e: Exception) -> Unit
    ) {
        AppContextHolder.context?.let { context ->
            val pendingIntent: PendingIntent? = this.pendingIntent
            if (pendingIntent != null) {
                // Stop transition updates for the pending intent.
                k_2(context).removeActivityTransitionUpdates(pendingIntent)
                    .addOnSuccessListener(l_2.MAIN_THREAD) { unregisterSuccess() }
                    .addOnFailureListener(CallbackAdapter(unregisterFail, 1))
            } else {
                unregisterFail(Exception("Provided pending intent is null"))
            }
        } ?: run {
            unregisterFail(Exception("ApplicationContext is null"))
        }
    }

    /**
     * Encodes one activity type as five flag characters ordered still, running, walking, bicycle,
     * vehicle; WALKING sets index 2 and gives 00100, and an untracked type leaves 00000.
     */
    internal fun getActivitiesString(activityType: Int): String {
        val info = StringBuilder("00000")
        when (activityType) {
            DetectedActivity.IN_VEHICLE -> info.setCharAt(4, '1')
            DetectedActivity.ON_BICYCLE -> info.setCharAt(3, '1')
            DetectedActivity.RUNNING -> info.setCharAt(1, '1')
            DetectedActivity.WALKING -> info.setCharAt(2, '1')
            DetectedActivity.STILL -> info.setCharAt(0, '1')
        }

        return info.toString()
    }

    // Returns the latest pollingCount entries.
    internal fun getDataForPolling(): List<ActivityData> {
        // pollingCount must not be negative, or takeLast throws. With entries A to E and
        // pollingCount 3 this returns C, D, E and the list keeps only E, so a later poll with no
        // new data returns E again; pollingCount 0 returns nothing but still trims. An empty list
        // stays empty.
        val data = activityDataList.takeLast(pollingCount)

        // Keep only the newest activity data.
        activityDataList.removeAll(activityDataList.dropLast(1))
        return data
    }

    /**
     * The only place pendingIntent is set, so enableActivityTransitions and
     * disableActivityTransition fail with the null-intent exception until this has run; nothing
     * happens when no application context is held.
     */
    @SuppressLint("WrongConstant")
    internal fun initialize() {
        AppContextHolder.context?.let { appContext ->
            pendingIntent = PendingIntent.getBroadcast(appContext, 123,
                Intent(TRANSITIONS_RECEIVER_ACTION).setPackage(appContext.packageName),
                PendingIntent.FLAG_IMMUTABLE)

            // Null when no context is held, which the check below treats like a denial; below API
            // 29 PermissionManager is asked about the Play services permission string, from API 29
            // the runtime permission is checked against the context.
            val isActivityRecognitionPermissionGranted: Boolean? =
                AppContextHolder.context?.let { context ->
                    if (!isAndroidQOrLater) {
                        PermissionManager.getPermissionStatus(
                            "com.google.android.gms.permission.ACTIVITY_RECOGNITION")
                    }
                    else {
                        PermissionManager.checkSelfPermission(
                            context,
                            Manifest.permission.ACTIVITY_RECOGNITION
                        ) == PackageManager.PERMISSION_GRANTED
                    }
                }

            // Only an explicit true starts updates; false and null both take the logging branch
            // and leave the receiver unregistered.
            if (isActivityRecognitionPermissionGranted == true) {
                AppContextHolder.analyticsManager?.log(AnalyticsEvent(
                    "start-motion-activity-ok",
                    "INTEGRATION",
                    AnalyticsCollector.Level.ERROR,
                    emptyMap(),
                ))

                // The callbacks are no-ops, so a failed request goes unreported, and the receiver
                // is registered whatever the request's outcome.
                enableActivityTransitions({ }, { })
                // RECEIVER_NOT_EXPORTED shuts out other apps' broadcasts; the PendingIntent
                // broadcast is sent as this app and names this package, so it still arrives.
                o1.a_2.registerReceiver(
                    appContext,
                    transitionReceiver,
                    IntentFilter(TRANSITIONS_RECEIVER_ACTION),
                    Context.RECEIVER_NOT_EXPORTED
                )
            } else {
                AppContextHolder.analyticsManager?.log(AnalyticsEvent(
                    "motion-activity-not-authorised",
                    "INTEGRATION",
                    AnalyticsCollector.Level.ERROR,
                    emptyMap(),
                ))
            }
        }
    }

    /**
     * Calls exactly one of its callbacks, like disableActivityTransition; it needs initialize to
     * have run, and the request is rebuilt from activityTransitionList on every call.
     */
    @SuppressLint("MissingPermission")
    internal fun enableActivityTransitions(
        registerSuccess: () -> Unit,
        registerFail: (e: Exception) -> Unit
    ) {
        val request = ActivityTransitionRequest(activityTransitionList, null, null, null)

        AppContextHolder.context?.let { context ->
            val intent: PendingIntent? = pendingIntent

            if (intent != null) {
                // Register for Transitions Updates.
                k_2(context)
                    .requestActivityTransitionUpdates(request, intent)
                    .addOnSuccessListener(l_2.MAIN_THREAD) { registerSuccess() }
                    .addOnFailureListener(CallbackAdapter(registerFail, 0))
            } else {
                registerFail(Exception("Provided pending intent is null"))
            }
        }
            ?: registerFail(Exception("ApplicationContext is null"))
    }

    /**
     * Prunes cleared references, then removes every entry whose referent equals listener; an
     * absent listener changes nothing.
     */
    fun removeListener(listener: StringResourceTextContent) {
        listenerList.forEach {
            if (it.get() == null) {
                listenerList.remove(it)
            }
        }
        listenerList.forEach {
            if (it.get() == listener) {
                listenerList.remove(it)
            }
        }
    }

}

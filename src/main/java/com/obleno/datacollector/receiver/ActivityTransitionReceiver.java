/*
 * Handles broadcast intents and ignores any whose action is not the expected transitions action.
 * For a matching intent, it extracts the activity-transition result and appends one ActivityData
 * per transition event to the list on the manager given at construction. Every event in one
 * broadcast gets the same timestamp, taken from the device clock when the intent is handled, not
 * from the event.
 */
package com.obleno.datacollector.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import activity.ActivityTransitionManager;
import logging.Logger2;

import com.obleno.common.log.LogType;
import com.obleno.datacollector.internal.model.ActivityData;
import com.google.android.gms.location.ActivityTransitionEvent;
import com.google.android.gms.location.ActivityTransitionResult;

import java.util.Date;

public final class ActivityTransitionReceiver extends BroadcastReceiver {
    /**
     * The list that receives entries belongs to this manager; the receiver keeps no list of its
     * own.
     */
    public final ActivityTransitionManager collector;

    public ActivityTransitionReceiver(ActivityTransitionManager activityTransitionManager) {
        super();
        this.collector = activityTransitionManager;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        // TextUtils.equals accepts null, so a null intent or an intent with no action takes this
        // logged early return.
        if (!TextUtils.equals("com.obleno.datacollector.TRANSITIONS_RECEIVER_ACTION", intent == null ? null : intent.getAction())) {
            Logger2.INSTANCE.log(LogType.d, "ActivityTransition", "Unsupported action... Returning");
            return;
        }
        if (intent != null) {
            ActivityTransitionManager activityTransitionManager = this.collector;
            // An intent with the right action but without this extra is dropped without any log
            // line, unlike an unsupported action.
            if (intent.hasExtra("com.google.android.location.internal.EXTRA_ACTIVITY_TRANSITION_RESULT")) {
                ActivityTransitionResult activityTransitionResult = ActivityTransitionResult.extractResult(intent);
                // A single millisecond wall-clock time is shared by all events here, so three
                // events in one broadcast produce three entries with equal times.
                long l = new Date().getTime();
                // A null result or a null event list adds nothing to the manager's list.
                if (activityTransitionResult != null) {
                    Iterable<ActivityTransitionEvent> transitionEvents = activityTransitionResult.getTransitionEvents();
                    if (transitionEvents != null) {
                        for (ActivityTransitionEvent activityTransitionEvent : transitionEvents) {
                            // Arguments go as time, activity string, then transition type; the
                            // activity comes from a manager instance method, the transition from
                            // its companion.
                            activityTransitionManager.activityDataList.add(new ActivityData(l,
                                    activityTransitionManager.getActivitiesString$obleno_data_collector_release(activityTransitionEvent.getActivityType()),
                                    ActivityTransitionManager.Companion.toTransitionType$obleno_data_collector_release(activityTransitionEvent.getTransitionType())));
                        }
                    }
                }
            }
        }
    }
}

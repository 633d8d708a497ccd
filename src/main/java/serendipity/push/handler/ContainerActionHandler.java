/*
 * Checks a push message that carries a serendipity action and, if every check passes, turns it
 * into a stored calendar notification or a journey action. handlePushData takes the JSON body from
 * the push data map and parses the nested payload with Gson. It then runs the checks in a fixed
 * order: framework registration, user consent, profile status, expiry, CVCQL version, action
 * version and minimum profile version. The first failing check reports a numeric status through
 * PreferencesStore.reportActionStatus and stops. Calendar actions are saved to ActionStore under a
 * shared lock and shown locally or broadcast, while journey actions are stored and may refresh
 * geofences.
 */
package serendipity.push.handler;

import android.content.Context;
import android.content.Intent;
import android.util.Pair;

import app.classification.ActionStore;
import app.classification.StorageLocks;
import app.geofence.GeofenceManager;
import app.preferences.PreferencesStore;
import profile.sync.ProfileManager;

import com.norrilor.serendipity.internal.cvcql.action.ContainerAction;
import com.norrilor.serendipity.internal.cvcql.parser.CvcqlAction;
import com.norrilor.serendipity.internal.cvcql.parser.CvcqlActionParent;
import com.norrilor.serendipity.internal.cvcql.parser.CvcqlCalendarAction;
import com.norrilor.serendipity.internal.cvcql.parser.CvcqlNotification;
import com.norrilor.serendipity.internal.cvcql.parser.CvcqlPayload;
import com.norrilor.serendipity.internal.cvcql.parser.CvcqlProfileAction;
import com.norrilor.serendipity.internal.cvcql.profile.ContainerProfile;
import com.norrilor.serendipity.internal.cvcql.profile.ProfileTrilean;
import com.google.gson.Gson;

import json.JsonDocument;

import notification.NotificationDisplayer;

import util.DateFormats;
import util.DebugCounters;
import util.JourneySupport;
import util.StringUtils;

import java.text.DateFormat;
import java.text.ParseException;
import java.util.Date;
import java.util.Map;
import java.util.Objects;
import java.util.TimeZone;

public final class ContainerActionHandler
{
    public static final int ZERO_VALUE = 0;
    public final Context    context;
    /**
     * Supplies the registration and consent flags, the notification-type preference and the stored
     * enter location that handling reads.
     */
    public final PreferencesStore settings;

    public ContainerActionHandler(Context context, PreferencesStore settings)
    {
        this.context = context;
        this.settings = settings;
    }

    /**
     * Returns without any report when the map has no "jsonBody" entry, the body is empty, or the
     * parsed document lacks a "serendipity" key. After the payload is parsed, each rejection
     * reports a status with type UNKNOWN and the current time. The order of the checks below
     * therefore decides which code is reported when several would fail.
     */
    public final void handlePushData(Map data)
    {
        if (!data.containsKey("jsonBody"))
        {
            return;
        }

        String pushJson = (String) data.get("jsonBody");
        if (StringUtils.isNotEmpty(pushJson))
        {
            JsonDocument pushDoc = new JsonDocument(pushJson);
            if (!pushDoc.entries.containsKey("serendipity"))
            {
                return;
            }

            String serendipityPayload = pushDoc.getString("serendipity");
            // The serendipity value is itself a JSON string, so it is parsed a second time into
            // the action tree; only its profile action is used after this point.
            CvcqlActionParent cvcqlActionParent = new Gson().fromJson(serendipityPayload, CvcqlActionParent.class);
            cvcqlActionParent.toString();
            CvcqlProfileAction profileAction = cvcqlActionParent.getProfileAction();

            // Registration is checked before consent. Both failures report the same status 621, so
            // the report alone does not tell them apart.
            if (!settings.isFrameworkRegistered())
            {
                PreferencesStore.reportActionStatus(context, new ContainerAction(profileAction,
                        CvcqlAction.Type.UNKNOWN, 621, System.currentTimeMillis()));
                return;
            }
            else if (!settings.isUserConsentGranted())
            {
                PreferencesStore.reportActionStatus(context, new ContainerAction(profileAction,
                        CvcqlAction.Type.UNKNOWN, 621, System.currentTimeMillis()));
                return;
            }

            ProfileManager pvManager = new ProfileManager(context, settings);
            // The pair's first element is the trilean verdict for the named profile. The second is
            // the stored profile, which may be null and is only used by the minimum-version check
            // further down.
            Pair<ProfileTrilean, ContainerProfile> profileStatus = pvManager.getProfileStatus(profileAction.getProfileName());

            profileAction.getProfileName();
            Objects.toString(profileStatus.first);

            // FALSE and INDETERMINATE both reject with 610; any other verdict lets the action
            // continue.
            if (((ProfileTrilean) profileStatus.first).equals(ProfileTrilean.FALSE))
            {
                profileAction.getProfileName();
                PreferencesStore.reportActionStatus(context, new ContainerAction(profileAction,
                        CvcqlAction.Type.UNKNOWN, 610, System.currentTimeMillis()));
                return;
            }
            else if (((ProfileTrilean) profileStatus.first).equals(ProfileTrilean.INDETERMINATE))
            {
                profileAction.getProfileName();
                PreferencesStore.reportActionStatus(context, new ContainerAction(profileAction,
                        CvcqlAction.Type.UNKNOWN, 610, System.currentTimeMillis()));
                return;
            }

            // Expiry is compared in epoch milliseconds against the current clock. An expiry equal
            // to now still passes; only a strictly earlier time reports 412.
            if (DateFormats.toMillis(profileAction.getExpires()) < System.currentTimeMillis())
            {
                profileAction.getActionId();
                PreferencesStore.reportActionStatus(context, new ContainerAction(profileAction,
                        CvcqlAction.Type.UNKNOWN, 412, System.currentTimeMillis()));
                return;
            }

            // A null or empty version skips the whole parsing block and is reported as 612 at the
            // end of the method.
            String cvcqlVersion = profileAction.getCvcqlVersion();
            if (StringUtils.isNotEmpty(cvcqlVersion))
            {
                int majorCvcqlVersion;
                int minorCvcqlVersion;

                try
                {
                    // Only the characters at positions 0 and 2 are read, each as a single digit.
                    // So "1.8" gives major 1 and minor 8, "1.10" gives minor 1, and the character
                    // at position 1 is never checked.
                    majorCvcqlVersion = Integer.parseInt(String.valueOf(cvcqlVersion.charAt(0)));
                    minorCvcqlVersion = Integer.parseInt(String.valueOf(cvcqlVersion.charAt(2)));
                }
                catch (NumberFormatException e)
                {
                    // Reached when either character read is not a digit, for example "x.0";
                    // reports 612.
                    int debugCount = DebugCounters.count;
                    profileAction.getCvcqlVersion();
                    PreferencesStore.reportActionStatus(context, new ContainerAction(profileAction,
                            CvcqlAction.Type.UNKNOWN, 612, System.currentTimeMillis()));
                    return;
                }
                catch (IndexOutOfBoundsException e)
                {
                    // Reached when the version is shorter than three characters, such as "1",
                    // because charAt(2) throws; reports 612.
                    int debugCount = DebugCounters.count;
                    profileAction.getCvcqlVersion();
                    PreferencesStore.reportActionStatus(context, new ContainerAction(profileAction,
                            CvcqlAction.Type.UNKNOWN, 612, System.currentTimeMillis()));
                    return;
                }

                // Only CVCQL versions 1.0 to 1.8 are handled
                if (1 == majorCvcqlVersion)
                {
                    if (8 >= minorCvcqlVersion)
                    {
                        // Action versions above 1 are rejected with 613 before the profile is
                        // compared; versions 0 and 1 pass.
                        if (1 < profileAction.getActionVersion())
                        {
                            profileAction.getActionVersion();
                            PreferencesStore.reportActionStatus(context, new ContainerAction(profileAction,
                                    CvcqlAction.Type.UNKNOWN, 613, System.currentTimeMillis()));
                            return;
                        }
                        else if (null != profileStatus.second)
                        {
                            // When a stored profile exists, its version must be at least the
                            // action's minimum. For example, profile version 2 against minimum 3
                            // reports 611. With no stored profile, this check is skipped.
                            if (((ContainerProfile) profileStatus.second).getProfileVersion() < profileAction.getMinProfileVersion())
                            {
                                ((ContainerProfile) profileStatus.second).getProfileVersion();
                                profileAction.getMinProfileVersion();
                                PreferencesStore.reportActionStatus(context, new ContainerAction(profileAction,
                                        CvcqlAction.Type.UNKNOWN, 611, System.currentTimeMillis()));
                                return;
                            }
                        }

                        // Notifications flagged as journey actions also need journey support on
                        // the device, or 620 is reported. The dispatch that follows matches the
                        // else branch below.
                        if (profileAction.getCvcqlNotification().isJourneyAction())
                        {
                            if (!JourneySupport.isAvailable(context))
                            {
                                PreferencesStore.reportActionStatus(context, new ContainerAction(profileAction,
                                        CvcqlAction.Type.UNKNOWN, 620, System.currentTimeMillis()));
                                return;
                            }

                            // Calendar is tested before journey, so a notification that answers
                            // true to both is handled as a calendar action.
                            CvcqlNotification cvcqlNotification = profileAction.getCvcqlNotification();
                            if (cvcqlNotification.isCalendarAction())
                            {
                                CvcqlCalendarAction calendarAction = cvcqlNotification.getCalendarAction();
                                calendarAction.getAbsolute();

                                CvcqlPayload payload = cvcqlNotification.getPayload();
                                payload.getTitle();
                                payload.getMessage();
                                payload.getUri();
                                Objects.toString(payload.getNotificationType());

                                CvcqlAction.Type actionType = CvcqlAction.Type.CALENDAR;
                                // The absolute time is parsed in UTC with the format from
                                // DateFormats.
                                String absoluteTime = calendarAction.getAbsolute();
                                DateFormat dateFormat = DateFormats.DATE_FORMAT;
                                dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
                                Date triggerDate;
                                try
                                {
                                    triggerDate = dateFormat.parse(absoluteTime);
                                }
                                catch (ParseException e)
                                {
                                    // Unparseable times fall back to now
                                    int debugCount = DebugCounters.count;
                                    triggerDate = new Date();
                                }
                                // The parsed instant becomes the action's trigger time. The
                                // creation timestamp is taken separately, and both are recorded on
                                // the stored action.
                                long calendarNotificationTriggerTime = triggerDate.getTime();
                                long currentTimestamp = System.currentTimeMillis();
                                ContainerAction calendarContainerAction = new ContainerAction(profileAction,
                                        actionType, calendarNotificationTriggerTime, true, currentTimestamp);
                                // Saving holds StorageLocks.LOCK, so this write does not
                                // interleave with other code that synchronizes on the same lock.
                                synchronized (StorageLocks.LOCK)
                                {
                                    new ActionStore(context).save(calendarContainerAction);
                                }
                                calendarContainerAction.toString();

                                // The preference defaults to NOTIFICATION_INTERNAL. That value,
                                // and any string no case matches, leaves the switch and reaches
                                // the local NotificationDisplayer.
                                String notificationType = settings.prefs.getString("NOTIFICATION_TYPE", "NOTIFICATION_INTERNAL");
                                switch (notificationType)
                                {
                                    case "NOTIFICATION_INTERNAL":
                                    {
                                        break;
                                    }

                                    case "NOTIFICATION_EXTERNAL":
                                    {
                                        // The external mode sends the notification as a broadcast
                                        // limited to this app's own package and returns, so no
                                        // local notification is prepared.
                                        Intent intent = new Intent("com.norrilor.serendipity.NOTIFICATION");
                                        intent.setPackage(context.getPackageName());
                                        intent.putExtra(
                                                "EXTRA_SERENDIPITY_NOTIFICATION",
                                                calendarContainerAction.getSerendipityNotification()
                                        );
                                        context.sendBroadcast(intent);
                                        return;
                                    }
                                }

                                // Builds the on-device notification from the saved calendar
                                // action.
                                new NotificationDisplayer(
                                        context, settings).prepareNotification(calendarContainerAction);
                            }
                            else if (cvcqlNotification.isJourneyAction())
                            {
                                // A journey action needs a non-empty set id; otherwise 640 is
                                // reported.
                                String journeyActionId = cvcqlNotification.getJourneyAction().getSetId();
                                if (!StringUtils.isNotEmpty(journeyActionId))
                                {
                                    PreferencesStore.reportActionStatus(context, new ContainerAction(
                                            profileAction, CvcqlAction.Type.UNKNOWN, 640, System.currentTimeMillis()));
                                    return;
                                }

                                // The ids "home" and "work" pass this check; any other id must
                                // already be known to PreferencesStore, or 640 is reported.
                                if (!"home".equals(journeyActionId)
                                        && !"work".equals(journeyActionId)
                                        && !PreferencesStore.isKnownJourneySet(context, journeyActionId))
                                {
                                    PreferencesStore.reportActionStatus(context, new ContainerAction(
                                            profileAction, CvcqlAction.Type.UNKNOWN, 640, System.currentTimeMillis()));
                                    return;
                                }

                                CvcqlPayload payload = cvcqlNotification.getPayload();
                                payload.getTitle();
                                payload.getMessage();
                                payload.getUri();
                                Objects.toString(payload.getNotificationType());

                                // Journey actions are stored with trigger time 0, whereas calendar
                                // actions take their trigger from the parsed absolute time.
                                PreferencesStore.storeJourneyAction(
                                        context,
                                        new ContainerAction(
                                                profileAction,
                                                CvcqlAction.Type.JOURNEY,
                                                0L,
                                                true,
                                                System.currentTimeMillis()
                                        )
                                );

                                // Geofences are rebuilt only when settings hold an enter location.
                                // Without one, the journey action is saved but no geofence update
                                // runs.
                                if (null != settings.getLocationEnter())
                                {
                                    GeofenceManager.updateGeofences(
                                            context, settings.getLocationEnter(), settings);
                                }
                            }
                        }
                        else
                        {
                            // Same dispatch as the journey-flagged branch above, but reached
                            // without the journey-support check.
                            CvcqlNotification cvcqlNotification = profileAction.getCvcqlNotification();
                            if (cvcqlNotification.isCalendarAction())
                            {
                                CvcqlCalendarAction calendarAction = cvcqlNotification.getCalendarAction();
                                calendarAction.getAbsolute();

                                CvcqlPayload payload = cvcqlNotification.getPayload();
                                payload.getTitle();
                                payload.getMessage();
                                payload.getUri();
                                Objects.toString(payload.getNotificationType());

                                CvcqlAction.Type actionType = CvcqlAction.Type.CALENDAR;
                                String absoluteTime = calendarAction.getAbsolute();
                                DateFormat dateFormat = DateFormats.DATE_FORMAT;
                                dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
                                Date triggerDate;
                                try
                                {
                                    triggerDate = dateFormat.parse(absoluteTime);
                                }
                                catch (ParseException e)
                                {
                                    // Unparseable times fall back to now
                                    int debugCount = DebugCounters.count;
                                    triggerDate = new Date();
                                }
                                long calendarNotificationTriggerTime = triggerDate.getTime();
                                long currentTimestamp = System.currentTimeMillis();
                                ContainerAction calendarContainerAction = new ContainerAction(profileAction,
                                        actionType, calendarNotificationTriggerTime, true, currentTimestamp);
                                // Same lock as in the branch above, so calendar saves from either
                                // path are serialized.
                                synchronized (StorageLocks.LOCK)
                                {
                                    new ActionStore(context).save(calendarContainerAction);
                                }
                                calendarContainerAction.toString();
                                // As above, the external mode broadcasts and returns, and every
                                // other value falls through to local display.
                                String notificationType = settings.prefs.getString("NOTIFICATION_TYPE", "NOTIFICATION_INTERNAL");
                                switch (notificationType)
                                {
                                    case "NOTIFICATION_INTERNAL":
                                    {
                                        break;
                                    }
                                    case "NOTIFICATION_EXTERNAL":
                                    {
                                        Intent intent = new Intent("com.norrilor.serendipity.NOTIFICATION");
                                        intent.setPackage(context.getPackageName());
                                        intent.putExtra("EXTRA_SERENDIPITY_NOTIFICATION",
                                                calendarContainerAction.getSerendipityNotification());
                                        context.sendBroadcast(intent);
                                        return;
                                    }
                                }

                                new NotificationDisplayer(context, settings).prepareNotification(calendarContainerAction);
                            }
                            else if (cvcqlNotification.isJourneyAction())
                            {
                                String journeyActionId = cvcqlNotification.getJourneyAction().getSetId();
                                // An empty set id reports 640, as in the branch above.
                                if (!StringUtils.isNotEmpty(journeyActionId))
                                {
                                    PreferencesStore.reportActionStatus(context, new ContainerAction(
                                            profileAction, CvcqlAction.Type.UNKNOWN, 640, System.currentTimeMillis()));
                                    return;
                                }

                                if (!"home".equals(journeyActionId)
                                        && !"work".equals(journeyActionId)
                                        && !PreferencesStore.isKnownJourneySet(context, journeyActionId))
                                {
                                    PreferencesStore.reportActionStatus(context, new ContainerAction(
                                            profileAction, CvcqlAction.Type.UNKNOWN, 640, System.currentTimeMillis()));
                                    return;
                                }

                                CvcqlPayload payload = cvcqlNotification.getPayload();
                                payload.getTitle();
                                payload.getMessage();
                                payload.getUri();
                                Objects.toString(payload.getNotificationType());

                                // Stored with trigger time 0; geofences are then refreshed only if
                                // an enter location exists.
                                PreferencesStore.storeJourneyAction(
                                    context,
                                    new ContainerAction(
                                                profileAction,
                                                CvcqlAction.Type.JOURNEY,
                                                0L,
                                                true, System.currentTimeMillis()
                                    )
                                );

                                if (null != settings.getLocationEnter())
                                {
                                    GeofenceManager.updateGeofences(
                                            context, settings.getLocationEnter(), settings);
                                }
                            }
                        }

                        // Reached after any accepted action. An action that is neither calendar
                        // nor journey also ends here, with nothing stored or reported.
                        return;
                    }
                }

                // Major versions other than 1, and minor version 9, fall out of the nested checks
                // to this 612 report.
                profileAction.getCvcqlVersion();
                PreferencesStore.reportActionStatus(context, new ContainerAction(profileAction,
                        CvcqlAction.Type.UNKNOWN, 612, System.currentTimeMillis()));
                return;
            }

            // Reached only when the version string is null or empty; it reports 612 like the other
            // version failures.
            profileAction.getCvcqlVersion();
            PreferencesStore.reportActionStatus(context, new ContainerAction(profileAction,
                    CvcqlAction.Type.UNKNOWN, 612, System.currentTimeMillis()));
        }
    }
}

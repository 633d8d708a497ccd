/*
 * Turns one geofence transition intent into stored events and, for action regions, notifications.
 * After an error check, the ids of the triggering regions are resolved to POIs under the POI lock.
 * For an entry or exit, each region yields one GeofenceEvent and one JourneyEvent, tagged with the
 * POI geohash. A region id of the form ACTION:<id> is also matched against the current journey
 * actions, preparing a notification when both direction and profile allow it. Both event lists are
 * then stored, and the geofence event count is recorded under count_geofence.
 */
package tasks;

import android.content.Context;
import android.content.Intent;
import android.os.Process;

import com.norrilor.serendipity.internal.cvcql.action.ContainerAction;
import com.norrilor.serendipity.internal.cvcql.parser.CvcqlAction$Type;
import com.norrilor.serendipity.internal.cvcql.parser.CvcqlProfileAction;
import com.norrilor.serendipity.internal.cvcql.profile.ProfileTrilean;
import com.norrilor.serendipity.internal.modules.poi.model.ContainerPOI;
import com.norrilor.serendipity.internal.storage.model.GeofenceEvent;
import com.norrilor.serendipity.internal.storage.model.JourneyEvent;
import com.google.gson.Gson;

import app.classification.PoiRepository;
import app.classification.StorageLocks;
import app.preferences.PreferencesStore;
import geofencing.GeofenceRegion;
import geofencing.GeofenceTrigger;
import notification.NotificationDisplayer;
import profile.sync.ProfileManager;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.TimeZone;

import time.TimeFormatter;

import util.CollectionUtils;
import util.DateFormats;
import util.DebugCounters;
import util.StringUtils;
import util.TimingLog;

public final class GeofenceEventTask implements Runnable {
  public final Context context;
  public final PreferencesStore store;
  public final Intent intent;

  public GeofenceEventTask(Context context, Intent intent, PreferencesStore store) {
    this.context = context;
    this.store = store;
    this.intent = intent;
  }

  @Override
  public void run() {
    Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);

    final Context applicationContext = context.getApplicationContext();

    // Retrieve the Geofencing intent
    final GeofenceTrigger geofencingEvent = GeofenceTrigger.fromIntent(intent);

    // Handling errors
    if (geofencingEvent.hasError()) {
      final int defaultDistance = DebugCounters.DEFAULT_DISTANCE;
      return;
    } else {
      final int defaultDistance = DebugCounters.DEFAULT_DISTANCE;
      final long start = System.nanoTime();
    }

    // Get the geofence transition type (1 = entry, 2 = exit)
    final int transitionType = geofencingEvent.transition;

    // Filter Geofence for the different triggers
    final List<GeofenceRegion> triggeringGeofences = geofencingEvent.geofences;

    // With no triggering regions there is no POI lookup, no event creation and no storage.
    if (CollectionUtils.isNotEmpty(triggeringGeofences)) {

      // Get the Geofence Ids
      final HashSet<String> triggeredRequestIds = new HashSet<>();
      for (GeofenceRegion geofence : triggeringGeofences) {
        triggeredRequestIds.add(geofence.getRequestId());
      }
      triggeredRequestIds.size();

      // Resolve POIs for the triggered Geofence Ids
      Map<String, ContainerPOI> pois = new HashMap<>();

      // Passing a zero-length array makes toArray return a String[] sized to the set. The guard
      // skips the repository query when no ids exist, leaving pois as the empty map.
      if (!triggeredRequestIds.isEmpty()) {
        final String[] array = triggeredRequestIds.toArray(new String[0]);
        // POI_LOCK serialises this read with other code that synchronizes on the same lock.
        synchronized (StorageLocks.POI_LOCK) {
          pois = new PoiRepository(applicationContext).getPoisByIds(array);
        }
      }

      // Retrieve transition time
      final long transitionTime = geofencingEvent.triggeringLocation.getTime();
      // Offset of the default time zone in milliseconds, taken at the current moment rather than
      // at the transition time; for example, a zone two hours ahead of UTC gives 7200000.
      final long transitionOffset = TimeZone.getDefault().getOffset(System.currentTimeMillis());
      final SimpleDateFormat format = DateFormats.DEFAULT_FORMAT;

      // Collected events for the triggered geofences
      final ArrayList<JourneyEvent> journeyEvents = new ArrayList<>();
      final ArrayList<GeofenceEvent> geofenceEvents = new ArrayList<>();

      // Any other transition code skips the loop entirely, so only entries and exits produce
      // events or notifications.
      if (transitionType == 1 ||
          transitionType == 2) {

        // Map the transition type to an event name
        String event = "the Geofence service is not available now";
        if (transitionType == 1) {
          event = "entry";
        } else if (transitionType == 2) {
          event = "exit";
        }

        // Retrieve current journey actions
        final ArrayList<ContainerAction> actions = PreferencesStore
            .getActions(
                applicationContext,
                CvcqlAction$Type.JOURNEY,
                System.currentTimeMillis());

        actions.size();

        final NotificationDisplayer notificationDisplayer = new NotificationDisplayer(applicationContext, store);
        final ProfileManager manager = new ProfileManager(applicationContext, store);

        final Gson gson = new Gson();

        // Loop over all triggered geofences
        for (final GeofenceRegion geofence : triggeringGeofences) {

          // Retrieve region ID
          final String requestId = geofence.getRequestId();

          // Retrieve the associated geohash and action
          String hashTag = "";

          if (pois.containsKey(requestId)) {

            final ContainerPOI poi = pois.get(requestId);
            hashTag = poi.getGeohash();

          } else if (requestId.startsWith("ACTION:")) {

            // replace removes every occurrence of ACTION:, not only the prefix; for example,
            // ACTION:42 gives the id 42.
            final String id = requestId.replace("ACTION:", "");
            for (final ContainerAction action : actions) {

              if (id.equals(action.getActionId())) {

                // Retrieve direction and match it to transition type
                final CvcqlProfileAction cvcqlAction = gson.fromJson(action.getSerialised(), CvcqlProfileAction.class);
                // A direction of outbound maps to 2 (exit) and any other direction maps to 1
                // (entry), so an exit fires outbound actions and an entry fires all the others.
                final int type = (cvcqlAction.getCvcqlNotification().getJourneyAction().getDirection().equals("outbound")) ? 2 : 1;

                if (transitionType == type) {

                  // Resolve whether the action's profile allows it
                  ProfileTrilean enabled = ProfileTrilean.TRUE;
                  if (StringUtils.isNotEmpty(action.getProfileName())) {
                    enabled = PreferencesStore.getProfileState(manager.context, action.getProfileName());
                  }

                  action.getProfileName();
                  Objects.toString(enabled);

                  // Check if the notification is allowed
                  if (!enabled.equals(ProfileTrilean.FALSE) && !enabled.equals(ProfileTrilean.INDETERMINATE)) {
                    notificationDisplayer.prepareNotification(action);
                    break;
                  } else {
                    action.getProfileName();
                  }
                }
              }
            }
          }

          // Both events are added for every triggered region, whether or not it matched a POI or
          // an action, with zeros in the three numeric fields between the geohash and the
          // transition time.
          geofenceEvents
              .add(new GeofenceEvent("geospatial",
                  "public",
                  event,
                  requestId,
                  hashTag,
                  0,
                  0,
                  0,
                  transitionTime,
                  transitionOffset));

          journeyEvents.add(
              new JourneyEvent("geospatial",
                  "public",
                  event,
                  requestId,
                  hashTag,
                  transitionTime,
                  transitionOffset));
        }
      }

      // Store journey events
      if (CollectionUtils.isNotEmpty(journeyEvents)) {
        PreferencesStore.insertJourneyEvents(applicationContext, journeyEvents);
      }

      // Store geofence events and record their count
      if (CollectionUtils.isNotEmpty(geofenceEvents)) {
        StorageLocks.insertGeofenceEvents(applicationContext, geofenceEvents);
        // Records how many geofence events were stored, keyed by the current time as formatted by
        // TimeFormatter with the argument 6.
        PreferencesStore
            .recordCount(applicationContext,
                TimeFormatter
                    .format(System.currentTimeMillis(), 6),
                geofenceEvents.size(),
                "count_geofence");
      }
      // The lists are cleared only after both storing calls, so each call receives the full set of
      // events.
      journeyEvents.clear();
      geofenceEvents.clear();

      final int timingLevel = TimingLog.LEVEL;
      System.nanoTime();
    }
  }
}

/*
 * Processes a batch of location fixes on a background-priority thread, using only the last fix. It
 * saves that point as the latest location and then runs two independent distance gates. Geofences
 * are rebuilt under GeofenceManager.LOCK when POIs exist and the point is farther than
 * GEOFENCE_UPDATE_DISTANCE from the stored geofence update point. POIs are fetched under
 * PoiFetcher.LOCK when the point is farther than POI_UPDATE_DISTANCE from the stored POI update
 * point. If no point is stored, the gate counts as passed.
 */
package tasks;

import android.content.Context;
import android.location.Location;
import android.os.Process;

import com.norrilor.serendipity.internal.modules.location.model.LatLng;
import com.norrilor.serendipity.internal.receiver.LocationReceiver;

import app.classification.PoiRepository;
import app.classification.StorageLocks;
import app.geofence.GeoDistance;
import app.geofence.GeofenceManager;
import app.poi.PoiFetcher;
import app.preferences.PreferencesStore;

import setup.SetupGate;

import java.util.List;

import settings.PreferenceStore;

import util.DebugCounters;
import util.PermissionChecker;
import util.StringUtils;

/**
 * Handles new locations: stores the latest one and updates geofences and POIs once the
 * device has moved far enough from the last update.
 */
public final class LocationUpdateTask implements Runnable {
  public final LocationReceiver receiver;
  public final List<Location> locations;
  public final PreferencesStore store;
  public final Context context;

  public LocationUpdateTask(
      LocationReceiver receiver,
      List<Location> locations,
      PreferencesStore store,
      Context context) {
    this.receiver = receiver;
    this.locations = locations;
    this.store = store;
    this.context = context;
  }

  @Override
  public void run() {
    Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);
    // The list must hold at least one fix; its last element is taken as the newest.
    final Location lastLocation = locations.get(locations.size() - 1);

    // Create a virtual location object for geofence update and poi fetch conditions
    LatLng currentLocation = new LatLng(lastLocation.getLatitude(), lastLocation.getLongitude());

    store.setLatestLocation(currentLocation);

    // Update geofences if conditions are met
    final Context applicationContext = context.getApplicationContext();
    final int logLevel = LocationReceiver.LOG_LEVEL;
    final long poiCount;
    synchronized (StorageLocks.POI_LOCK) {
      poiCount = new PoiRepository(applicationContext).count();
    }
    // With no stored POIs the geofence step is skipped, although the POI step below still runs.
    if (poiCount != 0L) {
      final PreferenceStore preferences = store.preferences;
      final String latitude = preferences.getString("GEOFENCE_LAST_UPDATE_LAT", null);
      final String longitude = preferences.getString("GEOFENCE_LAST_UPDATE_LNG", null);
      LatLng lastGeofenceLocation = null;
      // Coordinates are stored as strings. Both must be present to form a previous point;
      // otherwise it stays null and the update counts as moved.
      if (StringUtils.isNotEmpty(latitude) && StringUtils.isNotEmpty(longitude)) {
        lastGeofenceLocation = new LatLng(Double.parseDouble(latitude), Double.parseDouble(longitude));
      }
      boolean moved = true;
      if (lastGeofenceLocation != null) {
        // The threshold is stored as a long and widened to float. For example, with a stored 500,
        // points 620 apart by GeoDistance set moved, while points 480 apart do not.
        final float updateDistance = store.preferences.getLong("GEOFENCE_UPDATE_DISTANCE", DebugCounters.DEFAULT_DISTANCE);
        moved = GeoDistance.between(lastGeofenceLocation, currentLocation) > updateDistance;
      }
      if (moved) {
        final Object geofenceLock = GeofenceManager.LOCK;
        synchronized (geofenceLock) {
          GeofenceManager.updateGeofences(context.getApplicationContext(), currentLocation, store);
        }
      }
    }

    // Update POI if conditions are met
    final PreferenceStore preferences = store.preferences;
    final String poiLatitude = preferences.getString("POI_LAST_UPDATE_LAT", null);
    final String poiLongitude = preferences.getString("POI_LAST_UPDATE_LNG", null);
    LatLng lastPoiLocation = null;
    if (StringUtils.isNotEmpty(poiLatitude) && StringUtils.isNotEmpty(poiLongitude)) {
      lastPoiLocation = new LatLng(Double.parseDouble(poiLatitude), Double.parseDouble(poiLongitude));
    }
    if (lastPoiLocation != null) {
      final float poiDistance = DebugCounters.POI_UPDATE_DISTANCE;
      // A distance exactly equal to the threshold counts as not moved, because only a strictly
      // greater distance passes.
      if (!(GeoDistance.between(lastPoiLocation, currentLocation) > poiDistance)) {
        return;
      }
    }
    final Context poiContext = context.getApplicationContext();
    final Object poiLock = PoiFetcher.LOCK;
    final PreferencesStore poiStore = new PreferencesStore(poiContext);
    synchronized (poiLock) {
      // Without permissions nothing is fetched or saved. When POI fetching is not allowed and
      // setup has not passed, the point is saved as the pending POI location; if either check
      // passes, the fetch runs at once.
      if (PermissionChecker.hasPermissions(poiContext)) {
        if (!poiStore.isPoiFetchAllowed() && !SetupGate.isPassed(poiContext, poiStore)) {
          poiStore.setPendingPoiLocation(currentLocation);
        } else {
          PoiFetcher.fetch(poiContext, currentLocation, poiStore);
        }
      }
    }
  }
}

/*
 * Success handler for the geofence add task started by GeofenceManager.updateGeofences. It stores
 * the location the update was built for as the last geofence update point, then clears
 * GeofenceManager.updating so the next update can start.
 */
package app.geofence;

import app.preferences.PreferencesStore;

import com.norrilor.serendipity.internal.modules.location.model.LatLng;

import tasks.OnSuccessListener;

import java.util.concurrent.atomic.AtomicInteger;

public final class NearbyResultListener implements OnSuccessListener {

    public final PreferencesStore callback;
    public final LatLng location;

    public NearbyResultListener(PreferencesStore prefs, LatLng location) {
        this.callback = prefs;
        this.location = location;
    }

    @Override
    public final void onSuccess(Object obj) {
        AtomicInteger counter = GeofenceManager.changeCounter;
        this.callback.setGeofenceLastUpdate(this.location);
        GeofenceManager.updating.set(false);
    }
}

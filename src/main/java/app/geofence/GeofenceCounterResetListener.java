/*
 * Sets GeofenceManager.changeCounter back to 0 when a geofence removal task succeeds, so the count
 * of added points starts over.
 */
package app.geofence;

import tasks.OnSuccessListener;

public final class GeofenceCounterResetListener implements OnSuccessListener {
    public GeofenceCounterResetListener() {}

    @Override
    public final void onSuccess(Object obj) {
        GeofenceManager.changeCounter.set(0);
    }

    public GeofenceCounterResetListener(int i) {}
}

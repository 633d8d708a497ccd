/*
 * Failure handler for the geofence add task that clears GeofenceManager.updating. Without this,
 * every later updateGeofences call would return at its compareAndSet check.
 */
package app.geofence;

import java.util.concurrent.atomic.AtomicInteger;
import tasks.OnFailureListener;

public final class ResetGeofenceFlagOnFailure implements OnFailureListener {
    public ResetGeofenceFlagOnFailure() {}

    @Override
    public final void onFailure(Exception exc) {
        AtomicInteger counter = GeofenceManager.changeCounter;
        exc.getMessage();
        GeofenceManager.updating.set(false);
    }

    public ResetGeofenceFlagOnFailure(int i) {}
}

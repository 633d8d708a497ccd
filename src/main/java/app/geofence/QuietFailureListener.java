/*
 * Failure handler for geofence removal tasks that ignores the exception. changeCounter keeps its
 * value, so a later registerGeofences call can request removal again.
 */
package app.geofence;

import java.util.concurrent.atomic.AtomicInteger;
import tasks.OnFailureListener;

public final class QuietFailureListener implements OnFailureListener {
    public QuietFailureListener() {}

    @Override
    public final void onFailure(Exception exc) {
        AtomicInteger counter = GeofenceManager.changeCounter;
    }

    public QuietFailureListener(int i) {}
}

/*
 * Records two driving flags as container states and saves them through PreferencesStore on
 * whatever thread runs it, after lowering that thread to background priority. Both states are
 * named "Driving" and differ only in their boolean and in their source tag, "driving_algo" or
 * "driving_connection".
 */
package classification;

import android.os.Process;

import com.norrilor.serendipity.internal.application.model.ContainerState;

import app.preferences.PreferencesStore;

import java.util.ArrayList;
import java.util.TimeZone;
import java.util.UUID;

public final class DrivingStateTask implements Runnable {
    public final boolean drivingAlgo;

    public final boolean drivingConnection;

    public final UserClassifier components;

    public DrivingStateTask(final UserClassifier components,final boolean drivingAlgo,final boolean drivingConnection) {
        this.components = components;
        this.drivingAlgo =drivingAlgo;
        this.drivingConnection = drivingConnection;
    }

    @Override
    final public void run() {
        Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);
        ArrayList containerStates = new ArrayList(2);
        // Each state gets its own random UUID, the current epoch milliseconds, and the default
        // time zone's offset in milliseconds at that instant, e.g. 3600000 for a zone one hour
        // ahead of UTC.
        ContainerState drivingState = new ContainerState(UUID.randomUUID().toString(),"Driving",drivingAlgo,"driving_algo",System.currentTimeMillis(),TimeZone.getDefault().getOffset(System.currentTimeMillis()));
        containerStates.add(drivingState);
        drivingState = new ContainerState(UUID.randomUUID().toString(),"Driving",drivingConnection,"driving_connection",System.currentTimeMillis(),TimeZone.getDefault().getOffset(System.currentTimeMillis()));
        containerStates.add(drivingState);
        // Both states are saved in one call, so they are persisted together; components supplies
        // only the context here.
        PreferencesStore.saveContainerStates(components.context,containerStates);
    }

}

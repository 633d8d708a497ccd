package app.heartbeat;

import com.google.android.gms.tasks.Task;

public interface HeartbeatHeaderProvider {
   /**
    * Returns a Task, so the header may not be ready yet when this returns.
    */
   Task getHeartBeatsHeader();
}

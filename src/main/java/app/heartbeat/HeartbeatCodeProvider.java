package app.heartbeat;

import com.google.firebase.heartbeatinfo.HeartBeatInfo;

public interface HeartbeatCodeProvider {
   /**
    * Gives the heartbeat code for the given name.
    */
   HeartBeatInfo.HeartBeat getHeartBeatCode(String name);
}

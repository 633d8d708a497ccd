package app.heartbeat;

import java.util.List;

public abstract class HeartbeatResult {
   public HeartbeatResult() {}

   public abstract List<String> getUsedDates();

   public abstract String getUserAgent();

   /**
    * Always builds a HeartbeatResultValue. The dates become the "dates" array in the heartbeats
    * header.
    */
   public static HeartbeatResult create(String userAgent, List<String> usedDatesUtc) {
      return new HeartbeatResultValue(userAgent, usedDatesUtc);
   }

   public HeartbeatResult(int i) {}
}

/*
 * Builds a completed NowPlayingState for one rage tap, with its times relative to the session
 * start and a fresh action id.
 */
package app.dynatrace;

import ragetap.RageTap;
import sdk.version.DevLogger;

public class SegmentFactory {
    public SegmentFactory() {}

    public final NowPlayingState createSegment(RageTap rageTap, String str, com.dynatrace.android.agent.data.a_2 session, int serverId) {
        long sessionStartTime = session.sessionStartTime;
        // Times are relative to the session start
        long startTime = rageTap.timing.startPoint.time - sessionStartTime;
        // This equals the end time minus the tap's absolute start. Example: session 1000 and a tap
        // from 1500 to 1800 give startTime 500 and duration (1800-500)-1000 = 300.
        long duration = (rageTap.endTiming.endPoint.time - startTime) - sessionStartTime;
        // The counter is shared, so each call takes a distinct id.
        int iFetchAndIncrementActionId = DevLogger.actionIdCounter.getAndIncrement();
        SegmentBuilder builder = new SegmentBuilder(0);
        builder.name = str;
        builder.session = session;
        builder.serverId = serverId;
        builder.actionId = iFetchAndIncrementActionId;
        builder.startTime = startTime;
        builder.duration = duration;
        builder.count = rageTap.count;
        builder.completed = true;
        return new NowPlayingState(builder);
    }

    public SegmentFactory(int unused) {}
}

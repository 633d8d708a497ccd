/*
 * Turns each reported rage tap into a segment and sends it through AgentCore. The segment is
 * tagged with the customized application id, the session active at the tap and the current server
 * id.
 */
package app.dynatrace;

import app.action.ActionBase;
import app.action.AgentCore;
import app.action.AgentSettings;
import app.action.LogTags;

import customization.NameCustomizer;
import provider.ApplicationIdProvider;
import ragetap.RageTap;
import ragetap.RageTapListener;

public class RageTapObserver implements RageTapListener {
    public final SegmentFactory segmentFactory = new SegmentFactory(0);
    public final NameCustomizer sanitizer;

    {
        sanitizer = new NameCustomizer(0);
    }

    @Override
    public final void onRageTap(com.dynatrace.android.agent.data.a_2 session, RageTap rageTapGesture, boolean sessionSplit) {
        // Nothing is built, counted or sent while capture is off.
        if (!LogTags.getCaptureStatus()) {
            return;
        }

        String appId = ApplicationIdProvider.getInstance().appId;
        String appId2 = appId == null ? null : sanitizer.customize(appId);

        // The session used is the one looked up for the tap's start time with !sessionSplit as the
        // flag, not the one passed in.
        session = com.dynatrace.android.agent.data.a_2.determineActiveSession(!sessionSplit, rageTapGesture.timing.startPoint.time);

        int serverId = AgentSettings.current.serverId;

        ActionBase segment = segmentFactory.createSegment(rageTapGesture, appId2, session, serverId);
        AgentCore.instance.addOtherEvent();
        AgentCore.send(segment, segment.payload);
    }
}

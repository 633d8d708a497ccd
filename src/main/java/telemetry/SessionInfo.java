/*
 * Session identity for telemetry events. The instance ID is the visitor ID as text, and the
 * session ID combines the visitor, session and sequence numbers.
 */
package telemetry;

import basicmetrics.SessionInformationProvider;

import java.util.Locale;

public class SessionInfo implements SessionInformationProvider {
    public final long visitorId;
    public final long sessionId;
    public final int sequenceNumber;
    public final boolean grailEventsEnabled;

    public SessionInfo(long visitorId, long sessionId, int sequenceNumber, boolean grailEventsEnabled) {
        this.visitorId = visitorId;
        this.sessionId = sessionId;
        this.sequenceNumber = sequenceNumber;
        this.grailEventsEnabled = grailEventsEnabled;
    }

    @Override
    public final String getInstanceId() {
        return String.valueOf(visitorId);
    }

    @Override
    public final String getSessionId() {
        // Locale.ROOT keeps the digits ASCII in every locale. For example, visitor 42, session 7
        // and sequence 3 give "42_7-3".
        return String.format(Locale.ROOT, "%d_%d-%d", visitorId, sessionId, sequenceNumber);
    }

    @Override
    public final boolean isGrailEventsCanBeCaptured() {
        return grailEventsEnabled;
    }
}

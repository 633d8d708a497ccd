package telemetry;

public final class SessionInfoFactory {
    /**
     * Copies the session's values at call time; later changes to the session are not reflected.
     */
    public static SessionInfo generate(com.dynatrace.android.agent.data.a_2 session) {
        // events can only be captured while the session is active
        return new SessionInfo(
                session.visitorId,
                session.sessionId,
                session.sequenceNumber,
                session.isActive() && session.g);
    }
}

package app.cast.session;

/**
 * A listener which is notified of session lifecycle events. */
public interface SessionManagerListener {

  /**
   * Notifies this listener that the specified session is starting.
   */
  void onSessionStarting(Session session);

  /**
   * Notifies this listener that the specified session has started.
   */
  void onSessionStarted(Session session, String mediaId);

  /**
   * Notifies the listener that starting a session failed.
   */
  void onSessionStartFailed(Session session, int error);

  /**
   * Notifies the listener that the specified session is ending.
   */
  void onSessionEnding(Session session);

  /**
   * Notifies the listener that the specified session has ended.
   */
  void onSessionEnded(Session session, int error);

  /**
   * Notifies the listener that the specified session is resuming.
   */
  void onSessionResuming(Session session, String sessionId);

  /**
   * Notifies the listener that the specified session has resumed.
   */
  void onSessionResumed(Session session, boolean wasSuspended);

  /**
   * Notifies the listener that the specified session has failed to resume.
   */
  void onSessionResumeFailed(Session session, int error);

  /**
   * Notifies the listener that the specified session has been suspended.
   */
  void onSessionSuspended(Session session, int reason);
}

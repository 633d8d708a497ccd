/*
 * Receives session lifecycle events as oj.b values and forwards each to a SessionManagerListener,
 * but only for sessions of one class. Every notify method unwraps its argument with oj.c_2.unwrap.
 * It drops the event when the result is not an instance of sessionClass and skips it when no
 * listener is set. Otherwise it passes on the cast session plus the event's extra argument
 * unchanged. For example, a stub built with one Session subclass ignores events for sessions of
 * any other subclass.
 */
package app.cast.session;

import android.os.RemoteException;

/** Forwards session events to a {@link SessionManagerListener} for sessions of the given class. */
public final class SessionManagerListenerStub extends SessionManagerListenerStubBase {

  /**
   * May be null, in which case matching events are silently dropped.
   */
  public final SessionManagerListener listener;

  /**
   * Filter applied to every event; it must be non-null, because each notify method calls
   * isInstance on it.
   */
  public final Class sessionClass;

  public SessionManagerListenerStub(SessionManagerListener listener, Class sessionClass) {
    this.listener = listener;
    this.sessionClass = sessionClass;
  }

  @Override
  public void notifyStarting(oj.b session) throws RemoteException {
    Session session2 = oj.c_2.unwrap(session);
    // isInstance is false for null, so a null unwrap result is dropped here too.
    if (!this.sessionClass.isInstance(session2)) {
      return;
    }
    if (this.listener != null) {
      // Class.cast only re-checks the type already tested above, so it cannot throw here.
      listener.onSessionStarting((Session) sessionClass.cast(session2));
    }
  }

  @Override
  public void notifyStarted(oj.b session, String applicationId) throws RemoteException {
    Session castSession = oj.c_2.unwrap(session);
    if (!this.sessionClass.isInstance(castSession)) {
      return;
    }
    if (this.listener != null) {
      listener.onSessionStarted((Session) sessionClass.cast(castSession), applicationId);
    }
  }

  @Override
  public void notifyStartFailed(oj.b session, int error) throws RemoteException {
    Session castSession = oj.c_2.unwrap(session);
    if (!this.sessionClass.isInstance(castSession)) {
      return;
    }
    if (this.listener != null) {
      listener.onSessionStartFailed((Session) sessionClass.cast(castSession), error);
    }
  }

  @Override
  public void notifyEnding(oj.b session) throws RemoteException {
    Session castSession = oj.c_2.unwrap(session);
    if (!this.sessionClass.isInstance(castSession)) {
      return;
    }
    if (this.listener != null) {
      listener.onSessionEnding((Session) sessionClass.cast(castSession));
    }
  }

  @Override
  public void notifyEnded(oj.b session, int error) throws RemoteException {
    Session castSession = oj.c_2.unwrap(session);
    if (!this.sessionClass.isInstance(castSession)) {
      return;
    }
    if (this.listener != null) {
      listener.onSessionEnded((Session) sessionClass.cast(castSession), error);
    }
  }

  @Override
  public void notifyResuming(oj.b session, String sessionId) throws RemoteException {
    Session castSession = oj.c_2.unwrap(session);
    if (!this.sessionClass.isInstance(castSession)) {
      return;
    }
    if (this.listener != null) {
      listener.onSessionResuming((Session) sessionClass.cast(castSession), sessionId);
    }
  }

  @Override
  public void notifyResumed(oj.b session, boolean wasSuspended) throws RemoteException {
    Session castSession = oj.c_2.unwrap(session);
    if (!this.sessionClass.isInstance(castSession)) {
      return;
    }
    if (this.listener != null) {
      // wasSuspended is passed through as received, like the error, id and reason values in the
      // other methods.
      listener.onSessionResumed((Session) sessionClass.cast(castSession), wasSuspended);
    }
  }

  @Override
  public void notifyResumeFailed(oj.b session, int error) throws RemoteException {
    Session castSession = oj.c_2.unwrap(session);
    if (!this.sessionClass.isInstance(castSession)) {
      return;
    }
    if (this.listener != null) {
      listener.onSessionResumeFailed((Session) sessionClass.cast(castSession), error);
    }
  }

  @Override
  public void notifySuspended(oj.b session, int reason) throws RemoteException {
    Session castSession = oj.c_2.unwrap(session);
    if (!this.sessionClass.isInstance(castSession)) {
      return;
    }
    if (this.listener != null) {
      listener.onSessionSuspended((Session) sessionClass.cast(castSession), reason);
    }
  }

  @Override
  public oj.b getWrapper() {
    // Builds the returned oj.c_2 from the listener rather than from this stub.
    return new oj.c_2(this.listener);
  }
}

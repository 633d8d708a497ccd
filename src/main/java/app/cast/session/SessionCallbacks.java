/*
 * Binder interface that exposes a wrapped session context and reports when a session starts and
 * stops.
 */
package app.cast.session;

import android.os.IInterface;
import android.os.RemoteException;

import oj.ObjectWrapper;

public interface SessionCallbacks extends IInterface {
  ObjectWrapper getSessionContext() throws RemoteException;

  void onSessionStart() throws RemoteException;

  void onSessionStop() throws RemoteException;
}

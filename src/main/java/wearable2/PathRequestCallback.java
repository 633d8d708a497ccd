/*
 * Holds a RequestTarget and a path until accept hands both to ApiClientImpl.zzy, together with a
 * j_2 that wraps the caller's TaskCompletionSource; arguments of other types fail with
 * ClassCastException.
 */
package wearable2;

import android.os.RemoteException;

import app.connection.RemoteCallback;
import tasks.TaskCompletionSource;

public final class PathRequestCallback implements RemoteCallback {
  public final RequestTarget listener;
  public final String path;

  public PathRequestCallback(RequestTarget listener, String path) {
    this.listener = listener;
    this.path = path;
  }

  @Override
  public void accept(Object clientData, Object listener) throws RemoteException {
    RequestTarget listener2 = this.listener;
    ((ApiClientImpl) clientData).zzy(
        new com.google.android.gms.internal.location.j_2(4, (TaskCompletionSource) listener),
        listener2,
        path);
  }
}

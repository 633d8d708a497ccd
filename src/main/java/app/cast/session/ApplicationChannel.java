/*
 * Binder interface for remote calls that set volume, send a string message on a namespace, and
 * launch or stop an application.
 */
package app.cast.session;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.cast.LaunchOptions;

public interface ApplicationChannel extends IInterface {
  void setVolume(int volume) throws RemoteException;

  void sendMessage(String namespace, String message) throws RemoteException;

  void launchApplication(String applicationId, LaunchOptions options) throws RemoteException;

  void stopApplication(String sessionId) throws RemoteException;
}

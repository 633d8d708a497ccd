/*
 * Binder interface for a device controller that reports a status code and two wrapped contexts,
 * sets mute, sends bundles, and adds or removes SessionService listeners and ControllerCallbacks
 * in matching pairs. DeviceControllerProxy implements it over a binder.
 */
package app.cast.session;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

import oj.ObjectWrapper;

public interface DeviceController extends IInterface {
  int getStatusCode() throws RemoteException;

  ObjectWrapper getDeviceContext() throws RemoteException;

  ObjectWrapper getApplicationContext() throws RemoteException;

  void addSessionListener(SessionService sessionService) throws RemoteException;

  void setControllerCallbacks(ControllerCallbacks controllerCallbacks) throws RemoteException;

  void setMuteState(boolean mute, boolean disable) throws RemoteException;

  void removeSessionListener(SessionService sessionService) throws RemoteException;

  void removeControllerCallbacks(ControllerCallbacks controllerCallbacks) throws RemoteException;

  void sendBundle(Bundle bundle) throws RemoteException;
}

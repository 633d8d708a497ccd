/*
 * Binder callback interface through which controller events arrive: connection, disconnection,
 * errors, status and request codes, mute and volume changes, received messages and application
 * status text. Each event method takes an ObjectWrapper first, and getWrappedObject returns one.
 * Instances are attached and detached through DeviceController's setControllerCallbacks and
 * removeControllerCallbacks.
 */
package app.cast.session;

import android.os.IInterface;
import android.os.RemoteException;

import oj.ObjectWrapper;

public interface ControllerCallbacks extends IInterface {
  ObjectWrapper getWrappedObject() throws RemoteException;

  void onStatusChanged(ObjectWrapper objectWrapper, int statusCode) throws RemoteException;

  void onConnected(ObjectWrapper objectWrapper) throws RemoteException;

  void onError(ObjectWrapper objectWrapper, int errorCode) throws RemoteException;

  void onMuteChanged(ObjectWrapper objectWrapper, boolean muted) throws RemoteException;

  void onMessageReceived(ObjectWrapper objectWrapper, String response) throws RemoteException;

  void onVolumeChanged(ObjectWrapper objectWrapper, int volume) throws RemoteException;

  void onApplicationStatus(ObjectWrapper objectWrapper, String statusMessage) throws RemoteException;

  void onDisconnected(ObjectWrapper objectWrapper) throws RemoteException;

  void onRequestStatus(ObjectWrapper objectWrapper, int statusCode) throws RemoteException;
}

/*
 * Client-side proxy for DeviceController that turns each call into a binder transaction. Each
 * method takes a data parcel from a(), writes its arguments into it, and sends it with a fixed
 * transaction code. The getters go through b() and read one value from the returned reply, while
 * the void methods go through c() and read nothing back.
 */
package app.cast.session;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.internal.cast.a_2;
import com.google.android.gms.internal.cast.o0_2;

import oj.ObjectWrapper;
import oj.ObjectWrapperStub;

public final class DeviceControllerProxy extends a_2 implements DeviceController {
  @Override
  public final int getStatusCode() throws RemoteException {
    // Codes 1 to 9 each belong to exactly one method in this class. The reply is read before
    // recycle() hands the parcel back for reuse.
    Parcel reply = this.b(this.a(), 8);
    int statusCode = reply.readInt();
    reply.recycle();
    return statusCode;
  }

  @Override
  public final ObjectWrapper getDeviceContext() throws RemoteException {
    Parcel reply = this.b(this.a(), 1);
    // The reply carries a binder, which asInterface wraps as an ObjectWrapper before the parcel is
    // recycled.
    ObjectWrapper wrapper = ObjectWrapperStub.asInterface(reply.readStrongBinder());
    reply.recycle();
    return wrapper;
  }

  @Override
  public final ObjectWrapper getApplicationContext() throws RemoteException {
    Parcel reply = this.b(this.a(), 7);
    ObjectWrapper wrapper = ObjectWrapperStub.asInterface(reply.readStrongBinder());
    reply.recycle();
    return wrapper;
  }

  @Override
  public final void addSessionListener(SessionService sessionService) throws RemoteException {
    Parcel data = this.a();
    o0_2.zze(data, sessionService);
    this.c(data, 4);
  }

  @Override
  public final void setControllerCallbacks(ControllerCallbacks controllerCallbacks) throws RemoteException {
    Parcel data = this.a();
    o0_2.zze(data, controllerCallbacks);
    this.c(data, 2);
  }

  @Override
  public final void setMuteState(boolean mute, boolean disable) throws RemoteException {
    Parcel data = this.a();
    int flag = o0_2.zza;
    // The first flag carries the mute state
    data.writeInt(mute ? 1 : 0);
    // Parcel values are read back in the order they were written, so setMuteState(true, false)
    // sends 1 then 0, and the two writes must not be swapped.
    data.writeInt(disable ? 1 : 0);
    this.c(data, 6);
  }

  @Override
  public final void removeSessionListener(SessionService sessionService) throws RemoteException {
    Parcel data = this.a();
    o0_2.zze(data, sessionService);
    this.c(data, 5);
  }

  @Override
  public final void removeControllerCallbacks(ControllerCallbacks controllerCallbacks) throws RemoteException {
    Parcel data = this.a();
    o0_2.zze(data, controllerCallbacks);
    this.c(data, 3);
  }

  @Override
  public final void sendBundle(Bundle bundle) throws RemoteException {
    Parcel data = this.a();
    o0_2.zzc(data, bundle);
    this.c(data, 9);
  }

  public DeviceControllerProxy(IBinder iBinder, String s) {
    super(iBinder, s);
  }
}

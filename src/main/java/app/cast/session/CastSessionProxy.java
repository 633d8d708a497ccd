/*
 * Client-side binder proxy for ICastSession: each method fills the Parcel from a() with its
 * arguments in a fixed order and passes it to c() with a code of its own. The codes are 1 for the
 * info bundle, 2 for the stop status, 3 for the connection result, 4 for application connected, 5
 * for the status code and 6 for the mute call.
 */
package app.cast.session;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.cast.ApplicationMetadata;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.internal.cast.a_2;
import com.google.android.gms.internal.cast.o0_2;

public final class CastSessionProxy extends a_2 implements ICastSession {
  public CastSessionProxy(IBinder binder, String descriptor) {
    super(binder, descriptor);
  }

  @Override
  public final void sendSetMuted(boolean value, int code) throws RemoteException {
    Parcel parcel = a();
    int ignored = o0_2.zza;
    // Booleans go over as ints, 1 for true and 0 for false, since Parcel values are read back by
    // position.
    parcel.writeInt(value ? 1 : 0);
    // The second argument is not sent; 0 is always written.
    parcel.writeInt(0);
    c(parcel, 6);
  }

  @Override
  public final void sendApplicationConnected(ApplicationMetadata applicationMetadata, String sessionId, String statusText, boolean wasLaunched) throws RemoteException {
    Parcel parcel = a();
    o0_2.zzc(parcel, applicationMetadata);
    parcel.writeString(sessionId);
    parcel.writeString(statusText);
    // wasLaunched follows the two strings, again as 1 or 0.
    parcel.writeInt(wasLaunched ? 1 : 0);
    c(parcel, 4);
  }

  @Override
  public final void sendStatusCode(int i) throws RemoteException {
    Parcel parcel = a();
    parcel.writeInt(i);
    c(parcel, 5);
  }

  @Override
  public final void sendInfoBundle(Bundle bundle) throws RemoteException {
    Parcel parcel = a();
    int ignored = o0_2.zza;
    // The bundle itself is not written, only an empty marker.
    parcel.writeInt(0);
    c(parcel, 1);
  }

  @Override
  public final void sendConnectionResult(ConnectionResult connectionResult) throws RemoteException {
    Parcel parcel = a();
    o0_2.zzc(parcel, connectionResult);
    c(parcel, 3);
  }

  @Override
  public final void sendStopStatus(int stopStatus) throws RemoteException {
    Parcel parcel = a();
    parcel.writeInt(stopStatus);
    c(parcel, 2);
  }
}

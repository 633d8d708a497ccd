/*
 * Converts an IBinder into an ICastSession: null yields null, a same-process object implementing
 * the interface is returned as is, and any other binder is wrapped in a CastSessionProxy.
 */
package app.cast.session;

import android.os.IBinder;
import android.os.IInterface;

import com.google.android.gms.internal.cast.x_2;

public abstract class CastSessionStub extends x_2 implements ICastSession {
  public static ICastSession asInterface(IBinder iBinder) {
    if (iBinder == null) {
      return null;
    }
    IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.cast.framework.ICastSession");
    if (queryLocalInterface instanceof ICastSession) {
      return (ICastSession) queryLocalInterface;
    }
    return new CastSessionProxy(iBinder, "com.google.android.gms.cast.framework.ICastSession");
  }

  protected CastSessionStub() {
    super(null);
  }
}

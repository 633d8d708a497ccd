/*
 * Most methods cast the wrapped Session to CastLogger to update its castDevice, hand it bundle
 * updates, or reach its sessionProxy, so a Session of any other type throws ClassCastException
 * there. Remaining time and the wrapper come straight from the Session.
 */
package app.cast.session;

import android.os.Bundle;
import android.os.RemoteException;
import android.text.TextUtils;

import com.google.android.gms.cast.CastDevice;

import java.util.HashSet;
import java.util.Iterator;

import app.cast.client.DeviceListener;
import app.cast.device.DeviceChangeListener;

/** Binder stub that forwards session calls to a {@link Session}. */
public final class CastSessionWrapper extends SessionStubBase {

  /**
   * @see #CastSessionWrapper(Session)
   */
  public final Session session;

  /**
   * Initialize a {@link CastSessionWrapper} that will route all session specific activity to the
   * passed in {@link Session} object.
   */
  public CastSessionWrapper(Session session) {
    this.session = session;
  }

  @Override
  public final long getRemainingTimeMs() {
    return session.getSessionRemainingTimeMs();
  }

  @Override
  public final oj.b getSessionWrapper() {
    return new oj.c_2(session);
  }

  @Override
  public final void disconnectDevice(boolean stopSession) {
    // Does nothing when the CastLogger holds no sessionProxy; otherwise the disconnect reason is
    // reset to 0 even if the remote call failed and was only logged.
    CastLogger sessionProxy = (CastLogger) this.session;
    ICastSession iCastSession = sessionProxy.sessionProxy;
    if (iCastSession != null) {
      try {
        ((CastSessionProxy) iCastSession).sendSetMuted(stopSession, 0);
      } catch (RemoteException remoteException) {
        CastLogger.logger.d(remoteException, "Unable to call %s on %s.", "disconnectFromDevice", ICastSession.class.getSimpleName());
      }
      sessionProxy.setDisconnectReason(0);
    }
  }

  @Override
  public final void onConnectedDevice(Bundle bundle) {
    CastLogger sessionProxy = (CastLogger) session;
    sessionProxy.getClass();
    sessionProxy.castDevice = CastDevice.getFromBundle(bundle);
  }

  @Override
  public final void onReconnectedDevice(Bundle bundle) {
      CastLogger sessionProxy = (CastLogger) session;
      sessionProxy.getClass();
    sessionProxy.castDevice = CastDevice.getFromBundle(bundle);
    }

  @Override
  public final void onStatusUpdate(Bundle bundle) {
    ((CastLogger) session).handleBundleUpdate(bundle);
  }

  @Override
  public final void onMetadataUpdate(Bundle bundle) {
    ((CastLogger) session).handleBundleUpdate(bundle);
  }

  @Override
  public final void onDeviceChanged(Bundle device) {
    CastLogger sessionProxy = (CastLogger) session;
    sessionProxy.getClass();
    CastDevice castDevice = CastDevice.getFromBundle(device);
    // An absent device, or one equal to the stored device, leaves everything unchanged.
    if ((castDevice != null) && (!castDevice.equals(sessionProxy.castDevice))) {
      String str = castDevice.d;
      boolean isEmpty = TextUtils.isEmpty(str);
      // checkName becomes 1 only when the new device's d is non-empty and differs from the stored
      // device's d, or when there is no stored device; for example, d "A" to "B" gives 1, while an
      // empty d gives 0.
      int checkName = 0;
      if (!isEmpty) {
        CastDevice castDevice2 = sessionProxy.castDevice;
        if ((castDevice2 == null) || (!TextUtils.equals(castDevice2.d, str))) {
          checkName = 1;
        }
      }
      // The device is replaced even when checkName stays 0, but then only the log line records the
      // update.
      sessionProxy.castDevice = castDevice;
      CastLogger.logger.d("update to device (%s) with name %s", castDevice, 1 != checkName ? "unchanged" : "changed");
      if ((checkName != 0) && (sessionProxy.castDevice != null)) {
        DeviceChangeListener deviceChangeListener = sessionProxy.deviceChangeListener;
        if (deviceChangeListener != null) {
          deviceChangeListener.onDeviceChanged(sessionProxy.castDevice);
        }
        // Listeners are walked over a HashSet copy, so the original set is not iterated directly.
        Iterator it = new HashSet<>(sessionProxy.deviceListeners).iterator();
        while (it.hasNext()) {
          ((DeviceListener) it.next()).getClass();
        }
      }
    }
  }
}

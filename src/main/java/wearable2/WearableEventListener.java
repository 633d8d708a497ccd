/*
 * Declares callbacks invoked across a binder, since it extends IInterface; each may throw
 * RemoteException when the cross-process call fails.
 */
package wearable2;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.common.data.DataHolder;
import com.google.android.gms.wearable.internal.zzas;
import com.google.android.gms.wearable.internal.zzbj;
import com.google.android.gms.wearable.internal.zzgp;
import com.google.android.gms.wearable.internal.zzhf;
import com.google.android.gms.wearable.internal.zzhg;
import com.google.android.gms.wearable.internal.zzk;
import com.google.android.gms.wearable.internal.zzn;

import java.util.List;

public interface WearableEventListener extends IInterface {
  void onConnectionInfo(zzbj info) throws RemoteException;
  void onPeerResult(zzas result) throws RemoteException;

  /**
   * Takes a raw List, so element types are not checked at compile time.
   */
  void onListResult(List list) throws RemoteException;
  void onDataHolder(DataHolder holder) throws RemoteException;
  void onChannelEvent(zzk event) throws RemoteException;
  void onNodeDataEvent(zzgp event) throws RemoteException;
  void onEventStream(zzhf event) throws RemoteException;
  void onCapabilityChanged(zzn event) throws RemoteException;
  void onMessageEvent(zzhg event) throws RemoteException;
  /**
   * Shares the zzhg type with onMessageEvent, so implementations tell the two apart only by which
   * method was called.
   */
  void onDataEvent(zzhg event) throws RemoteException;
  void onCallbackResult(zzgp event, ChannelInfo info) throws RemoteException;
}

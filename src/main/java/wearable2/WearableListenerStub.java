/*
 * A client-side binder proxy for the remote interface named by the descriptor string, built on
 * RemoteProxy with the binder passed in. Every listener method here raises NullPointerException
 * through throw null as soon as it is called, so none of them sends a transaction over the binder.
 */
package wearable2;

import android.os.IBinder;
import android.os.RemoteException;

import com.google.android.gms.common.data.DataHolder;
import com.google.android.gms.wearable.internal.zzas;
import com.google.android.gms.wearable.internal.zzbj;
import com.google.android.gms.wearable.internal.zzgp;
import com.google.android.gms.wearable.internal.zzhf;
import com.google.android.gms.wearable.internal.zzhg;
import com.google.android.gms.wearable.internal.zzk;
import com.google.android.gms.wearable.internal.zzn;

import ipc.RemoteProxy;

import java.util.List;

public final class WearableListenerStub extends RemoteProxy implements WearableEventListener {
	public WearableListenerStub(IBinder binder) {
		// The descriptor string is handed to RemoteProxy together with the binder, and the
		// constructor does no other work.
		super(binder, "com.google.android.gms.wearable.internal.IWearableListener");
	}

	@Override
	public final void onConnectionInfo(zzbj event) throws RemoteException {
		throw null;
	}

	@Override
	public final void onPeerResult(zzas event) throws RemoteException {
		throw null;
	}

	@Override
	public final void onListResult(List list) throws RemoteException {
		throw null;
	}

	@Override
	public final void onDataHolder(DataHolder dataHolder) throws RemoteException {
		throw null;
	}

	@Override
	public final void onChannelEvent(zzk event) throws RemoteException {
		throw null;
	}

	@Override
	public final void onNodeDataEvent(zzgp event) throws RemoteException {
		throw null;
	}

	@Override
	public final void onEventStream(zzhf event) throws RemoteException {
		throw null;
	}

	@Override
	public final void onCapabilityChanged(zzn event) throws RemoteException {
		throw null;
	}

	@Override
	public final void onMessageEvent(zzhg event) throws RemoteException {
		throw null;
	}

	@Override
	public final void onDataEvent(zzhg event) throws RemoteException {
		throw null;
	}

	/**
	 * The only two-argument method here pairs a zzgp event with a ChannelInfo; zzgp is also the
	 * type that onNodeDataEvent takes.
	 */
	@Override
	public final void onCallbackResult(zzgp event, ChannelInfo channelInfo)
			throws RemoteException {
		throw null;
	}
}

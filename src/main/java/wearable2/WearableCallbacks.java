/*
 * Declares a binder callback interface with one method for each response type, whose methods
 * receive the service's replies and events. Because it extends IInterface, its methods can be
 * called across processes, and each one declares RemoteException for a failed transaction. Any
 * concrete implementer must supply every method, so adding a method here requires a body in each
 * implementation. ChannelResultCallback overrides a method with the same signature as
 * onChannelEvent, reading a status code from zza and a value from zzb. Most methods take a single
 * response object, while onStatus and onDataHolder take a Status and a DataHolder directly.
 */
package wearable2;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.data.DataHolder;
import com.google.android.gms.wearable.internal.zzca;
import com.google.android.gms.wearable.internal.zzcc;
import com.google.android.gms.wearable.internal.zzcg;
import com.google.android.gms.wearable.internal.zzcl;
import com.google.android.gms.wearable.internal.zzdr;
import com.google.android.gms.wearable.internal.zzdv;
import com.google.android.gms.wearable.internal.zzdx;
import com.google.android.gms.wearable.internal.zzdz;
import com.google.android.gms.wearable.internal.zzeb;
import com.google.android.gms.wearable.internal.zzed;
import com.google.android.gms.wearable.internal.zzef;
import com.google.android.gms.wearable.internal.zzei;
import com.google.android.gms.wearable.internal.zzek;
import com.google.android.gms.wearable.internal.zzem;
import com.google.android.gms.wearable.internal.zzen;
import com.google.android.gms.wearable.internal.zzep;
import com.google.android.gms.wearable.internal.zzer;
import com.google.android.gms.wearable.internal.zzet;
import com.google.android.gms.wearable.internal.zzev;
import com.google.android.gms.wearable.internal.zzex;
import com.google.android.gms.wearable.internal.zzez;
import com.google.android.gms.wearable.internal.zzfb;
import com.google.android.gms.wearable.internal.zzfd;
import com.google.android.gms.wearable.internal.zzff;
import com.google.android.gms.wearable.internal.zzfh;
import com.google.android.gms.wearable.internal.zzfj;
import com.google.android.gms.wearable.internal.zzh;
import com.google.android.gms.wearable.internal.zzhi;
import com.google.android.gms.wearable.internal.zzhm;
import com.google.android.gms.wearable.internal.zzho;
import com.google.android.gms.wearable.internal.zzhs;
import com.google.android.gms.wearable.internal.zzhw;
import com.google.android.gms.wearable.internal.zzhy;
import com.google.android.gms.wearable.internal.zzic;
import com.google.android.gms.wearable.internal.zzs;
import com.google.android.gms.wearable.internal.zzx;

public interface WearableCallbacks extends IInterface
{
    void onCapabilityChanged(zzfb response) throws RemoteException;

    void onChannelOpened(zzfd response) throws RemoteException;

    /**
     * ChannelResultCallback handles this signature by turning zza into a Status through
     * StatusFactory and settling its task with that status and zzb.
     */
    void onChannelEvent(zzff response) throws RemoteException;

    void onChannelClosed(zzfh response) throws RemoteException;

    void onInputClosed(zzfj response) throws RemoteException;

    void onPeerConnected(zzic response) throws RemoteException;

    void onAssetReceived(zzhi response) throws RemoteException;

    void onMessageSent(zzhm response) throws RemoteException;

    void onPeerDisconnected(zzho response) throws RemoteException;

    void onPeerEvent(zzhs response) throws RemoteException;

    void onRemoteStatus(zzhy response) throws RemoteException;

    void onRemoteResult(zzhw response) throws RemoteException;

    /**
     * Unlike most methods here, this one takes a bare Status rather than a response object.
     */
    void onStatus(Status status) throws RemoteException;

    void onCapabilityResult(zzcl response) throws RemoteException;

    void onNodeResult(zzh response) throws RemoteException;

    void onDataItemResult(zzs response) throws RemoteException;

    void onDataItemDeleted(zzx response) throws RemoteException;

    void onDataItemsChanged(zzca response) throws RemoteException;

    void onMessageReceived(zzcc response) throws RemoteException;

    /**
     * onNodeChanged and onNodeRemoved take the same zzcg type, so an implementation can tell them
     * apart only by which method is called.
     */
    void onNodeChanged(zzcg response) throws RemoteException;

    void onNodeRemoved(zzcg response) throws RemoteException;

    /**
     * Receives a DataHolder directly, the same type that StatusCallOperation and
     * UriRequestOperation build empty instances of for their failure results.
     */
    void onDataHolder(DataHolder dataHolder) throws RemoteException;

    void onAssetLoaded(zzdr response) throws RemoteException;

    void onAssetStatus(zzdv response) throws RemoteException;

    /**
     * The zzdx argument is the type NodeCreator rebuilds from a parcel out of an int field and an
     * AppTheme field.
     */
    void onThemeResult(zzdx response) throws RemoteException;

    void onConfigResult(zzdz response) throws RemoteException;

    void onConnectionInfo(zzeb response) throws RemoteException;

    void onDataResult(zzed response) throws RemoteException;

    void onFileResult(zzef response) throws RemoteException;

    void onChannelResult(zzei response) throws RemoteException;

    void onSendResult(zzek response) throws RemoteException;

    void onSyncResult(zzem response) throws RemoteException;

    void onPutResult(zzen response) throws RemoteException;

    void onDeleteResult(zzep response) throws RemoteException;

    void onGetResult(zzer response) throws RemoteException;

    void onListResult(zzet response) throws RemoteException;

    void onCloseResult(zzev response) throws RemoteException;

    void onOpenResult(zzex response) throws RemoteException;

    void onRemoveResult(zzez response) throws RemoteException;
}

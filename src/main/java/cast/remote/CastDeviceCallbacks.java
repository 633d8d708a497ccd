/*
 * Declares the binder interface through which a connected cast device reports back. It covers
 * application connect and disconnect, stop failures, status and device-status objects, volume and
 * mute, namespace messages, timestamps, stream data and failed requests. Every method declares
 * RemoteException, because an IInterface call can cross a process boundary.
 */
package cast.remote;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.cast.ApplicationMetadata;
import com.google.android.gms.cast.internal.zza;
import com.google.android.gms.cast.internal.zzab;

public interface CastDeviceCallbacks extends IInterface {
    void onApplicationConnected(ApplicationMetadata applicationMetadata, String sessionId, String statusText, boolean wasLaunched) throws RemoteException;

    void onApplicationDisconnected(int statusCode) throws RemoteException;

    void onApplicationStopFailed(int statusCode) throws RemoteException;

    void onSessionStatusChanged(int statusCode) throws RemoteException;

    void onStatusReceived(zza status) throws RemoteException;

    void onVolumeUpdated(int statusCode) throws RemoteException;

    /**
     * The payload arrives as raw bytes, while onNamespaceMessageReceived delivers text; both are
     * keyed by namespace.
     */
    void onMessageReceived(String namespace, byte[] payload) throws RemoteException;

    void onRemoteStatusChanged(int statusCode) throws RemoteException;

    void onDeviceStatusReceived(zzab deviceStatus) throws RemoteException;

    void onActiveInputChanged(int statusCode) throws RemoteException;

    void onTimestampReceived(String namespace, long timestamp) throws RemoteException;

    /**
     * Pairs a request id with a status code for one namespace.
     */
    void onStreamDataReceived(String namespace, long requestId, int statusCode) throws RemoteException;

    void onVolumeAndMuteReceived(String namespace, double volume, boolean muted) throws RemoteException;

    void onRequestFailed(int statusCode) throws RemoteException;

    void onNamespaceMessageReceived(String namespace, String message) throws RemoteException;
}

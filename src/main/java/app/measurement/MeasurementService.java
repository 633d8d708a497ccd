/*
 * Declares a remote interface, built on IInterface, for recording and reading measurement data,
 * where every call can fail with RemoteException. Most methods take a zzp request that carries the
 * calling app's context. Writes take zzbl events, zzpm properties, zzag conditional properties,
 * zzae settings or Bundle parameters, and reads return lists of zzog, zzpm or zzag. Two methods
 * take callback objects rather than returning results.
 */
package app.measurement;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.measurement.internal.zzae;
import com.google.android.gms.measurement.internal.zzag;
import com.google.android.gms.measurement.internal.zzap;
import com.google.android.gms.measurement.internal.zzbl;
import com.google.android.gms.measurement.internal.zzog;
import com.google.android.gms.measurement.internal.zzop;
import com.google.android.gms.measurement.internal.zzp;
import com.google.android.gms.measurement.internal.zzpm;

import java.util.List;

public interface MeasurementService extends IInterface {
    zzap getAppMetadata(zzp request) throws RemoteException;

    List<zzog> queryEvents(zzp request, Bundle params) throws RemoteException;

    List<zzpm> getUserProperties(zzp request, boolean flag) throws RemoteException;

    /**
     * Selects conditional properties by origin and package within a zzp request.
     */
    List<zzag> getConditionalUserProperties(String origin, String packageName, zzp request) throws RemoteException;

    /**
     * Takes a third string in place of a zzp request, so it can be called without one.
     */
    List<zzag> getConditionalUserPropertiesByOrigin(String origin, String packageName, String name) throws RemoteException;

    /**
     * Takes a boolean flag and three strings; the zzp-based variants have the same shape.
     */
    List<zzpm> getUserPropertiesByName(String origin, String packageName, String name, boolean flag) throws RemoteException;

    List<zzpm> queryUserProperties(String origin, String packageName, boolean flag, zzp request) throws RemoteException;

    void setConditionalTimestamp(long timestamp, String origin, String packageName, String name) throws RemoteException;

    void setDefaultEventParameters(Bundle params, zzp request) throws RemoteException;

    void createConditionalUserProperty(zzag conditionalUserProperty) throws RemoteException;

    void setConditionalUserProperty(zzag property, zzp request) throws RemoteException;

    void logEvent(zzbl event, zzp request) throws RemoteException;

    /**
     * Takes origin and package strings instead of a zzp request, which is unlike logEvent.
     */
    void logEventWithOrigin(zzbl event, String origin, String packageName) throws RemoteException;

    /**
     * Any result comes through the OperationCallback rather than through a return value.
     */
    void runAppOperation(zzp request, Bundle params, OperationCallback callback) throws RemoteException;

    void setConsentSettings(zzp request, zzae consentSettings) throws RemoteException;

    /**
     * Matches passed back through the TriggerCallback, as with runAppOperation.
     */
    void subscribeToTriggers(zzp request, zzop trigger, TriggerCallback callback) throws RemoteException;

    void setUserProperty(zzpm property, zzp request) throws RemoteException;

    /**
     * Only this method returns raw bytes for an event.
     */
    byte[] logEventAndGetBytes(zzbl event, String packageName) throws RemoteException;

    String getAppInstanceId(zzp request) throws RemoteException;

    void disableAdId(zzp request) throws RemoteException;

    void resetData(zzp request) throws RemoteException;

    void performInitialization(zzp request) throws RemoteException;

    void registerApp(zzp request) throws RemoteException;

    void setUserProperties(zzp request) throws RemoteException;

    void recordSessionStart(zzp request) throws RemoteException;

    void endSession(zzp request) throws RemoteException;
}

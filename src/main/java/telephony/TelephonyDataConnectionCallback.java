/*
 * Does the TelephonyCallback form of the legacy data connection relay: it forwards only
 * networkType to DataConnectionCallbacks, as the legacy listener does.
 */
package telephony;

public final class TelephonyDataConnectionCallback extends android.telephony.TelephonyCallback
        implements android.telephony.TelephonyCallback.DataConnectionStateListener {

    public final DataConnectionCallbacks callbacks;

    public TelephonyDataConnectionCallback(DataConnectionCallbacks callbacks) {
        super();
        this.callbacks = callbacks;
    }

    @Override
    public final void onDataConnectionStateChanged(int state, int networkType) {
        callbacks.onDataConnectionStateChanged.invoke(networkType);
    }
}

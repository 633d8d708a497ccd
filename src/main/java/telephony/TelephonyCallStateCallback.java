/*
 * Gives the same forwarding as the legacy call state listener through TelephonyCallback's
 * CallStateListener, so the integer state reaches the shared CallStateCallbacks function.
 */
package telephony;

import callstate.CallStateCallbacks;

public final class TelephonyCallStateCallback extends android.telephony.TelephonyCallback
        implements android.telephony.TelephonyCallback.CallStateListener {

    public final CallStateCallbacks callbacks;

    public TelephonyCallStateCallback(CallStateCallbacks callbacks) {
        super();
        this.callbacks = callbacks;
    }

    @Override
    public final void onCallStateChanged(int state) {
        callbacks.onCallStateChanged.invoke(state);
    }
}

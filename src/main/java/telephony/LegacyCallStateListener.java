/*
 * Relays call state changes from the older PhoneStateListener API to the shared onCallStateChanged
 * function in CallStateCallbacks.
 */
package telephony;

import android.telephony.PhoneStateListener;

import callstate.CallStateCallbacks;
import ft.e_2;

public final class LegacyCallStateListener extends PhoneStateListener {

    public final CallStateCallbacks callbacks;

    public LegacyCallStateListener(CallStateCallbacks callbacks) {
        super();
        this.callbacks = callbacks;
    }

    @Override
    @e_2
    public final void onCallStateChanged(int state, String phoneNumber) {
        super.onCallStateChanged(state, phoneNumber);
        // The phone number is dropped, and only the integer state reaches the callback.
        callbacks.onCallStateChanged.invoke(state);
    }
}

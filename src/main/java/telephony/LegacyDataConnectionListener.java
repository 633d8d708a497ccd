/*
 * Relays data connection changes from the older PhoneStateListener API to the function held in
 * DataConnectionCallbacks.
 */
package telephony;

import android.telephony.PhoneStateListener;

import ft.e_2;

public final class LegacyDataConnectionListener extends PhoneStateListener {

    public final DataConnectionCallbacks callbacks;

    public LegacyDataConnectionListener(DataConnectionCallbacks callbacks) {
        super();
        this.callbacks = callbacks;
    }

    @Override
    @e_2
    public final void onDataConnectionStateChanged(int state, int networkType) {
        super.onDataConnectionStateChanged(state, networkType);
        // Only networkType is forwarded, and the connection state argument is not passed on.
        callbacks.onDataConnectionStateChanged.invoke(networkType);
    }
}

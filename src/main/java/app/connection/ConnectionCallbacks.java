/*
 * Receives connection outcomes: failure with a ConnectionResult, success with a Bundle, and
 * suspension with a cause and a flag.
 */
package app.connection;

import android.os.Bundle;

import com.google.android.gms.common.ConnectionResult;

public interface ConnectionCallbacks {
    void onConnectionFailed(ConnectionResult connectionResult);

    void onConnected(Bundle bundle);

    void onConnectionSuspended(int cause, boolean abnormal);
}

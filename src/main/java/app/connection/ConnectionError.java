package app.connection;

import com.google.android.gms.common.ConnectionResult;

/**
 * A connection result together with a code.
 */
public final class ConnectionError {
    /** The connection result received. */
    public final ConnectionResult connectionResult;
    public final int errorCode;


    /**
     * A null connection result is rejected here, while the code is stored unchecked.
     */
    public ConnectionError(ConnectionResult connectionResult, int errorCode) {
        bj.w_2.checkNotNull(connectionResult);
        this.connectionResult = connectionResult;
        this.errorCode = errorCode;
    }
}

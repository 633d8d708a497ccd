/*
 * Task run later on the handler, with two variants chosen by type. Type 0 fails the holder's
 * current state with a stored ConnectionResult. Type 1 applies a sign-in response to a
 * ConnectingState: success with a successful account resolution stores the account accessor and
 * default-account flags and then advances, while a failed resolution is logged and fails the
 * state. A failed sign-in either resets sign-in and advances, or fails the state.
 */
package app.connection;

import android.util.Log;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.internal.zav;
import com.google.android.gms.signin.internal.zak;

import service.client.AccountAccessor;
import service.client.Checks;

public final class ConnectionResultTask extends ParserUtil {
    public final int type;
    /**
     * The fields swap roles by type: for type 0 value is the ConnectionResult and owner the
     * holder, and for type 1 value is the ConnectingState and owner the sign-in response.
     */
    public final Object value;
    public final Object owner;

    public ConnectionResultTask(ConnectingStateHolder holder, ClientConnectionState connectionState, ConnectionResult connectionResult) {
        super(connectionState);
        this.type = 0;
        this.owner = holder;
        this.value = connectionResult;
    }

    public ConnectionResultTask(ConnectingState connectingState, ConnectingState target, zak signInResponse) {
        super(connectingState);
        this.type = 1;
        this.value = target;
        this.owner = signInResponse;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0:
                ((ConnectingStateHolder) this.owner).state.fail((ConnectionResult) this.value);
                return;
            default:
                ConnectingState connectingState = (ConnectingState) this.value;
                // A response that arrives after the state has left stage 0 is ignored.
                if (connectingState.isStage(0)) {
                    zak signInResponse = (zak) this.owner;
                    ConnectionResult connectionResult = signInResponse.b_3;
                    if (connectionResult.isSuccess()) {
                        zav resolveAccountResponse = signInResponse.c;
                        Checks.checkNotNull(resolveAccountResponse);
                        ConnectionResult connectionResult2 = resolveAccountResponse.c;
                        if (!connectionResult2.isSuccess()) {
                            // Logged with a stack trace from a freshly made exception, because the
                            // sign-in succeeded but its account resolution did not.
                            String string = String.valueOf(connectionResult2);
                            Exception exc = new Exception();
                            Log.wtf("GACConnecting", "Sign-in succeeded with resolve account failure: ".concat(string), exc);
                            connectingState.fail(connectionResult2);
                            return;
                        } else {
                            // This is set before advance runs, so the next stage sees the account
                            // as resolved, along with the stored accessor and flags.
                            connectingState.accountResolved = true;
                            AccountAccessor accountAccessor = resolveAccountResponse.zab();
                            Checks.checkNotNull(accountAccessor);
                            connectingState.accountAccessor = accountAccessor;
                            connectingState.saveDefaultAccount = resolveAccountResponse.d;
                            connectingState.useDefaultAccount = resolveAccountResponse.e;
                            connectingState.advance();
                            return;
                        }
                    }
                    // Example: with allowSignInFailure true and a result that has no resolution,
                    // sign-in is reset and connecting continues. If the result has a resolution,
                    // or the flag is false, the state fails with that result.
                    if (connectingState.allowSignInFailure && !connectionResult.hasResolution()) {
                        connectingState.resetSignIn();
                        connectingState.advance();
                        return;
                    }
                    connectingState.fail(connectionResult);
                    return;
                }
        }
    }
}

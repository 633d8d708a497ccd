/*
 * Holds a list of names and a session id for one remote call. When accept runs, it gets the bound
 * service proxy and sends a launch request, with a callback built around the task completer it
 * receives.
 */
package cast.remote;

import android.os.RemoteException;

import app.connection.RemoteCallback;
import tasks.TaskCompleter;

import java.util.List;

public final class ApplicationOperation implements RemoteCallback {
    public final String[] names;
    public final StationHeroSwitcherSerializer client;
    public final String sessionId;

    public ApplicationOperation(StationHeroSwitcherSerializer client, String[] names, String sessionId, List list) {
        this.client = client;
        this.names = names;
        this.sessionId = sessionId;
    }

    @Override
    public final void accept(Object obj, Object obj2) throws RemoteException {
        String[] names = this.names;
        String sessionId = this.sessionId;
        // The arguments arrive untyped: the first must be a CastServiceClient and the second a
        // TaskCompleter, or the casts throw ClassCastException.
        CastServiceProxy proxy = (CastServiceProxy) ((CastServiceClient) obj).getService();
        proxy.sendLaunchRequest(new com.google.android.gms.internal.location.i_2(1, (TaskCompleter) obj2), names, sessionId, null);
    }
}

/*
 * Remote call that, when accept runs, gets the service proxy from the client it is passed and
 * sends a remove-namespaces request with the stored names. It reports back through a callback that
 * wraps the given TaskCompleter.
 */
package cast.remote;

import android.os.RemoteException;

import app.connection.RemoteCallback;
import tasks.TaskCompleter;

public final class StringArrayOperation implements RemoteCallback {
    public final StationHeroSwitcherSerializer client;
    public final String[] names;

    public StringArrayOperation(StationHeroSwitcherSerializer client, String[] names) {
        this.client = client;
        this.names = names;
    }

    @Override
    public final void accept(Object obj, Object obj2) throws RemoteException {
        String[] names = this.names;
        // The first argument must be a CastServiceClient and the second a TaskCompleter, or the
        // casts throw.
        CastServiceProxy proxy = (CastServiceProxy) ((CastServiceClient) obj).getService();
        proxy.sendRemoveNamespaces(new SignedOutSerializer(1, (TaskCompleter) obj2), names);
    }
}

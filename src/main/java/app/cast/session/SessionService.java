/*
 * Binder interface that fetches a wrapped session and sends an integer state to the remote side.
 */
package app.cast.session;

import android.os.IInterface;
import android.os.RemoteException;

import remote.WrappedObject;

public interface SessionService extends IInterface {
    WrappedObject getSession() throws RemoteException;

    void setState(int state) throws RemoteException;
}

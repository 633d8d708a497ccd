/*
 * Binder interface with one remote call that returns a session as a wrapped object.
 */
package app.cast.session;

import android.os.IInterface;
import android.os.RemoteException;

import remote.WrappedObject;

public interface SessionGetter extends IInterface {
    WrappedObject getSession() throws RemoteException;
}

/*
 * Binder proxy with two calls that share one request layout (wrapper, name, minVersion, fallback
 * wrapper) and differ only in transaction code. Each returns the reply's strong binder wrapped as
 * an IObjectWrapper.
 */
package app.dynamite;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.internal.common.a_2;
import com.google.android.gms.internal.common.i_2;

import app.dynamic.IObjectWrapper;
import app.dynamic.ObjectWrapperStub;

public final class ModuleCreatorProxy extends a_2 {

    /**
     * Code 2 selects this call; swapping the codes would route each request to the other
     * operation.
     */
    public final IObjectWrapper createModule(IObjectWrapper wrapper, String name, int minVersion, IObjectWrapper fallbackWrapper) throws RemoteException {
        Parcel b = b();
        i_2.zze(b, wrapper);
        b.writeString(name);
        b.writeInt(minVersion);
        i_2.zze(b, fallbackWrapper);
        Parcel a = a(b, 2);
        IObjectWrapper wrapper1 = ObjectWrapperStub.asInterface(a.readStrongBinder());
        a.recycle();
        return wrapper1;
    }

    /**
     * Code 3; otherwise the same request as createModule.
     */
    public final IObjectWrapper createModuleFallback(IObjectWrapper wrapper, String name, int minVersion, IObjectWrapper fallbackWrapper) throws RemoteException {
        Parcel b = b();
        i_2.zze(b, wrapper);
        b.writeString(name);
        b.writeInt(minVersion);
        i_2.zze(b, fallbackWrapper);
        Parcel a = a(b, 3);
        IObjectWrapper wrapper1 = ObjectWrapperStub.asInterface(a.readStrongBinder());
        a.recycle();
        return wrapper1;
    }

    public ModuleCreatorProxy(IBinder binder, String descriptor) {
        super(binder, descriptor);
    }
}

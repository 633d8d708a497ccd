/*
 * Client-side binder proxy. Each method writes its arguments in a fixed order into the Parcel from
 * b(), passes it with a numeric code to a(...), reads one result from the returned Parcel and
 * recycles that reply. The int methods return the first int of the reply. The others turn the
 * reply's strong binder into an IObjectWrapper through ObjectWrapperStub.asInterface. The argument
 * order and codes must match what the remote side reads, since a Parcel carries no field names.
 */
package app.dynamite;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.internal.common.a_2;
import com.google.android.gms.internal.common.i_2;

import app.dynamic.IObjectWrapper;
import app.dynamic.ObjectWrapperStub;

public final class DynamiteLoaderProxy extends a_2 {

    /**
     * Code 6; no arguments are written here.
     */
    public final int getVersion() throws RemoteException {
        Parcel b = b();
        Parcel a = a(b, 6);
        int anInt = a.readInt();
        a.recycle();
        return anInt;
    }

    /**
     * Booleans travel as ints: getLocalVersion(w, "m", true) writes w, then "m", then 1, under
     * code 3.
     */
    public final int getLocalVersion(IObjectWrapper wrapper, String name, boolean updated) throws RemoteException {
        Parcel b = b();
        i_2.zze(b, wrapper);
        b.writeString(name);
        b.writeInt(updated ? 1 : 0);
        Parcel a = a(b, 3);
        int anInt = a.readInt();
        a.recycle();
        return anInt;
    }

    /**
     * Same request layout as getLocalVersion; only code 5 tells the two apart.
     */
    public final int getRemoteVersion(IObjectWrapper wrapper, String name, boolean updated) throws RemoteException {
        Parcel b = b();
        i_2.zze(b, wrapper);
        b.writeString(name);
        b.writeInt(updated ? 1 : 0);
        Parcel a = a(b, 5);
        int anInt = a.readInt();
        a.recycle();
        return anInt;
    }

    public final IObjectWrapper loadModule(IObjectWrapper wrapper, String name, int minVersion) throws RemoteException {
        Parcel b = b();
        i_2.zze(b, wrapper);
        b.writeString(name);
        b.writeInt(minVersion);
        Parcel a = a(b, 2);
        IObjectWrapper wrapper1 = ObjectWrapperStub.asInterface(a.readStrongBinder());
        a.recycle();
        return wrapper1;
    }

    /**
     * Code 8 appends the fallback wrapper after minVersion, so the remote side reads it last.
     */
    public final IObjectWrapper loadModuleWithFallback(IObjectWrapper wrapper, String name, int minVersion, IObjectWrapper fallbackWrapper) throws RemoteException {
        Parcel b = b();
        i_2.zze(b, wrapper);
        b.writeString(name);
        b.writeInt(minVersion);
        i_2.zze(b, fallbackWrapper);
        Parcel a = a(b, 8);
        IObjectWrapper wrapper1 = ObjectWrapperStub.asInterface(a.readStrongBinder());
        a.recycle();
        return wrapper1;
    }

    /**
     * Same layout as loadModule, sent under code 4 instead of 2.
     */
    public final IObjectWrapper loadModuleRemote(IObjectWrapper wrapper, String name, int minVersion) throws RemoteException {
        Parcel b = b();
        i_2.zze(b, wrapper);
        b.writeString(name);
        b.writeInt(minVersion);
        Parcel a = a(b, 4);
        IObjectWrapper wrapper1 = ObjectWrapperStub.asInterface(a.readStrongBinder());
        a.recycle();
        return wrapper1;
    }

    /**
     * Code 7 sends updated as 1 or 0, followed by the timeout as a long, in place of a minimum
     * version.
     */
    public final IObjectWrapper loadModuleWithTimeout(IObjectWrapper wrapper, String name, boolean updated, long timeout) throws RemoteException {
        Parcel b = b();
        i_2.zze(b, wrapper);
        b.writeString(name);
        b.writeInt(updated ? 1 : 0);
        b.writeLong(timeout);
        Parcel a = a(b, 7);
        IObjectWrapper wrapper1 = ObjectWrapperStub.asInterface(a.readStrongBinder());
        a.recycle();
        return wrapper1;
    }

    /**
     * The binder and descriptor are handed unchanged to a_2.
     */
    public DynamiteLoaderProxy(IBinder binder, String descriptor) {
        super(binder, descriptor);
    }
}

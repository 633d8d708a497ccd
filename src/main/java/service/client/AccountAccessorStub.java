/*
 * Binder stub for the IAccountAccessor interface. asInterface turns an IBinder into a HeroStation:
 * it returns a local implementation when one exists and otherwise wraps the binder in an
 * AccountAccessorProxy. The transaction handler a serves incoming calls by invoking the subclass's
 * getAccount and writing that account to the reply.
 */
package service.client;

import android.accounts.Account;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class AccountAccessorStub extends com.google.android.gms.internal.common.h_2 implements HeroStation {
    public AccountAccessorStub() {
        super("com.google.android.gms.common.internal.IAccountAccessor");
    }

    @Override
    public abstract Account getAccount() throws RemoteException;

    /**
     * Returns null for a null binder. The descriptor used for the local lookup is the same string
     * given to the superclass constructor.
     */
    public static HeroStation asInterface(IBinder iBinder) {
        if (iBinder == null) {
            return null;
        }
        IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.common.internal.IAccountAccessor");
        if (queryLocalInterface instanceof HeroStation) {
            return (HeroStation) queryLocalInterface;
        }
        return new AccountAccessorProxy(iBinder, "com.google.android.gms.common.internal.IAccountAccessor");
    }

    @Override // com.google.android.gms.internal.common.h_2
    public final boolean a(int code, Parcel parcel, Parcel reply) {
        try {
            // Only transaction code 2 is served; returning false tells the caller that any other
            // code was not handled.
            if (code != 2) {
                return false;
            }
            Account account = getAccount();
            reply.writeNoException();
            com.google.android.gms.internal.common.i_2.zzd(reply, account);
            return true;
        } catch (Throwable thrown) {
            // Lets any Throwable from getAccount, checked or not, propagate unchanged, even though
            // a declares no checked exceptions.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

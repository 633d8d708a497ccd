/*
 * Receives NotificationActionsProvider transactions and maps each code to a provider method,
 * writing a no-exception marker and then the result to the reply. Codes 3 and 4 carry the action
 * list and the compact view indices that NotificationActionsProxy reads back.
 */
package cast.media;

import android.os.Parcel;

import java.util.List;

import wrapper.RemoteObject;

/**
 * Binder stub that dispatches incoming {@link NotificationActionsProvider} calls.
 */
public abstract class NotificationActionsProviderStub extends com.google.android.gms.internal.cast.x_2 implements NotificationActionsProvider {
    public NotificationActionsProviderStub() {
        super("com.google.android.gms.cast.framework.media.INotificationActionsProvider");
    }

    @Override
    public final boolean a(int code, Parcel parcel1, Parcel parcel2) {
        try {
            switch (code) {
                case 1:
                    parcel2.writeNoException();
                    // Code 1 needs no provider call and replies with this fixed int.
                    parcel2.writeInt(12451000);
                    return true;
                case 2:
                    RemoteObject actionIcon = this.getActionIcon();
                    parcel2.writeNoException();
                    com.google.android.gms.internal.cast.o0_2.zze(parcel2, actionIcon);
                    return true;
                case 3:
                    List notificationActions = this.getNotificationActions();
                    parcel2.writeNoException();
                    // Parcel writes a null list as a length of -1, which the reader gets back as
                    // null. The same holds for a null int array in code 4.
                    parcel2.writeTypedList(notificationActions);
                    return true;
                case 4:
                    int[] compactViewIndices = this.getCompactViewIndices();
                    parcel2.writeNoException();
                    parcel2.writeIntArray(compactViewIndices);
                    return true;
            }
            return false;
        } catch (Throwable thrown) {
            // Rethrows the original throwable, checked or not, without wrapping it.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions from the provider methods unchanged.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

/*
 * Rebuilds a zzep from safe-parcel data: an int from field 2 and a nested ConnectionConfiguration
 * from field 3. Unknown field ids are skipped, and an absent field leaves the int at 0 or the
 * configuration null.
 */
package wearable2;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.wearable.ConnectionConfiguration;
import com.google.android.gms.wearable.internal.zzep;

import safeparcel.SafeParcelReader;

public final class ConnectionConfigCreator implements Parcelable.Creator {
    public ConnectionConfigCreator() {
    }

    public final Object[] newArray(int i) {
        return new zzep[i];
    }

    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        ConnectionConfiguration connectionConfiguration = null;
        int i = 0;
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            switch ((char) readInt) {
                case 2:
                    i = SafeParcelReader.readInt(parcel, readInt);
                    break;
                case 3:
                    // The nested object is decoded by ConnectionConfiguration.CREATOR, so its
                    // layout is set by that class and not by this loop.
                    connectionConfiguration = SafeParcelReader.createParcelable(parcel, readInt, ConnectionConfiguration.CREATOR);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, readInt);
                    break;
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new zzep(i, connectionConfiguration);
    }

    /**
     * The int argument is ignored; this constructor behaves like the no-argument one.
     */
    public ConnectionConfigCreator(int i) {
    }
}

/*
 * Rebuilds a zzhs from safe-parcel data whose only known field, id 2, holds an int. Every other
 * field id is skipped, and if field 2 is missing the object is built with 0.
 */
package wearable2;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.wearable.internal.zzhs;

import safeparcel.SafeParcelReader;

public final class SingleIntCreator implements Parcelable.Creator {
    public SingleIntCreator() {
    }

    public final Object[] newArray(int i) {
        return new zzhs[i];
    }

    public final Object createFromParcel(Parcel parcel) {
        // Reading stops at this end offset, so data after the object in the parcel is left for
        // later reads.
        int end = SafeParcelReader.validateObjectHeader(parcel);
        int i = 0;
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            switch ((char) readInt) {
                case 2:
                    i = SafeParcelReader.readInt(parcel, readInt);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, readInt);
                    break;
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new zzhs(i);
    }

    public SingleIntCreator(int i) {
    }
}

/*
 * Rebuilds a zzem from safe-parcel data: field 2 gives an int and field 3 a boolean, and any other
 * field id is skipped. The loop stops at the end offset taken from the object header, and
 * ensureAtEnd checks the position against that offset before the object is built.
 */
package wearable2;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.wearable.internal.zzem;

import safeparcel.SafeParcelReader;

public final class FlagCreator implements Parcelable.Creator {
    public FlagCreator() {
    }

    public final Object[] newArray(int i) {
        return new zzem[i];
    }

    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        int i = 0;
        boolean z = false;
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            switch ((char) readInt) {
                case 2:
                    i = SafeParcelReader.readInt(parcel, readInt);
                    break;
                case 3:
                    z = SafeParcelReader.readBoolean(parcel, readInt);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, readInt);
                    break;
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new zzem(i, z);
    }

    /**
     * The int argument is ignored; this constructor behaves like the no-argument one.
     */
    public FlagCreator(int i) {
    }
}

/*
 * Rebuilds a zzhm from safe-parcel data: field 2 is an int and field 3 a string. Unknown field ids
 * are skipped, and missing fields are left at 0 or null.
 */
package wearable2;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.wearable.internal.zzhm;

import safeparcel.SafeParcelReader;

public final class StringIdCreator implements Parcelable.Creator {
    public StringIdCreator() {
    }

    public final Object[] newArray(int i) {
        return new zzhm[i];
    }

    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        String str = null;
        int i = 0;
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            switch ((char) readInt) {
                case 2:
                    i = SafeParcelReader.readInt(parcel, readInt);
                    break;
                case 3:
                    // Each read replaces the earlier value, so if a field id appears twice the
                    // last one wins.
                    str = SafeParcelReader.createString(parcel, readInt);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, readInt);
                    break;
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new zzhm(i, str);
    }

    /**
     * The int argument is ignored; this constructor behaves like the no-argument one.
     */
    public StringIdCreator(int i) {
    }
}

/*
 * Rebuilds a zzek from safe-parcel data holding an int in field 2 and booleans in fields 3 and 4.
 * Unknown field ids are skipped, and absent fields stay 0 or false.
 */
package wearable2;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.wearable.internal.zzek;

import safeparcel.SafeParcelReader;

public final class DualFlagCreator implements Parcelable.Creator {
    public DualFlagCreator() {
    }

    public final Object[] newArray(int i) {
        return new zzek[i];
    }

    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        int i = 0;
        boolean z = false;
        boolean z2 = false;
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            switch ((char) readInt) {
                case 2:
                    i = SafeParcelReader.readInt(parcel, readInt);
                    break;
                case 3:
                    // Field 3 goes into z2 and field 4 into z. Because the constructor takes z2
                    // before z, the arguments follow field-id order despite the variable names. If
                    // field 3 appears twice, the later value replaces the earlier one.
                    z2 = SafeParcelReader.readBoolean(parcel, readInt);
                    break;
                case 4:
                    z = SafeParcelReader.readBoolean(parcel, readInt);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, readInt);
                    break;
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new zzek(i, z2, z);
    }

    public DualFlagCreator(int i) {
    }
}

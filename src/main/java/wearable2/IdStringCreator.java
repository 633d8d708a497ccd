/*
 * Rebuilds a zzen from safe-parcel data with an int in field 2 and a string in field 3. Absent
 * fields stay 0 and null, and unknown ones are skipped.
 */
package wearable2;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.wearable.internal.zzen;

import safeparcel.SafeParcelReader;

public final class IdStringCreator implements Parcelable.Creator {
    public IdStringCreator() {
    }

    public final Object[] newArray(int i) {
        return new zzen[i];
    }

    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        String str = null;
        int i = 0;
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            // Only the low 16 bits of each header, kept by the char cast, pick the case. The whole
            // header goes to the reader call.
            switch ((char) readInt) {
                case 2:
                    i = SafeParcelReader.readInt(parcel, readInt);
                    break;
                case 3:
                    str = SafeParcelReader.createString(parcel, readInt);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, readInt);
                    break;
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        // In zzen's constructor the int comes first, even though the string variable is declared
        // first.
        return new zzen(i, str);
    }

    public IdStringCreator(int i) {
    }
}

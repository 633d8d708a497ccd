/*
 * Rebuilds a zzb from a Parcel: field 1 holds a String and field 2 a boolean; other fields are
 * skipped, and ensureAtEnd receives the end position.
 */
package wearable2;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.wearable.internal.zzb;

import parcel.ParcelReader;

public final class StringBooleanParcelCreator implements Parcelable.Creator {
    public StringBooleanParcelCreator() {}

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int validateObjectHeader = ParcelReader.validateObjectHeader(parcel);
        boolean z = false;
        String str = null;
        while (parcel.dataPosition() < validateObjectHeader) {
            int readInt = parcel.readInt();
            char c = (char) readInt;
            // Field numbers here start at 1, unlike the creators whose int is field 2; a header
            // whose low 16 bits are 2 is read as the boolean. Absent fields leave null and false.
            if (c != 1) {
                if (c != 2) {
                    ParcelReader.skipUnknownField(parcel, readInt);
                } else {
                    z = ParcelReader.readBoolean(parcel, readInt);
                }
            } else {
                str = ParcelReader.createString(parcel, readInt);
            }
        }
        ParcelReader.ensureAtEnd(parcel, validateObjectHeader);
        return new zzb(str, z);
    }

    @Override
    public final Object[] newArray(int i) {
        return new zzb[i];
    }

    public StringBooleanParcelCreator(int i) {}
}

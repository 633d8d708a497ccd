/*
 * Rebuilds a zzfd from a Parcel with the same header loop as the other creators: field 2 gives an
 * int, field 3 gives a zzhg read through zzhg.CREATOR, and unknown fields are skipped.
 */
package wearable2;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.wearable.internal.zzfd;
import com.google.android.gms.wearable.internal.zzhg;

import parcel.ParcelReader;

public final class ParcelableStatusCreator implements Parcelable.Creator {
    public ParcelableStatusCreator() {}

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int validateObjectHeader = ParcelReader.validateObjectHeader(parcel);
        int i = 0;
        // Stays null if field 3 is absent, just as the int stays 0 without field 2; both values
        // are passed to zzfd as they are.
        zzhg value = null;
        while (parcel.dataPosition() < validateObjectHeader) {
            int readInt = parcel.readInt();
            char c = (char) readInt;
            if (c != 2) {
                if (c != 3) {
                    ParcelReader.skipUnknownField(parcel, readInt);
                } else {
                    value = ParcelReader.createParcelable(parcel, readInt, zzhg.CREATOR);
                }
            } else {
                i = ParcelReader.readInt(parcel, readInt);
            }
        }
        ParcelReader.ensureAtEnd(parcel, validateObjectHeader);
        return new zzfd(i, value);
    }

    @Override
    public final Object[] newArray(int i) {
        return new zzfd[i];
    }

    public ParcelableStatusCreator(int i) {}
}

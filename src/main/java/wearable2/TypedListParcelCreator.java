/*
 * Rebuilds a zzez from a Parcel: field 1 gives an int and field 2 a list of zzdt read through
 * zzdt.CREATOR; unknown fields are skipped.
 */
package wearable2;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.wearable.internal.zzdt;
import com.google.android.gms.wearable.internal.zzez;

import java.util.ArrayList;

import parcel.ParcelReader;

public final class TypedListParcelCreator implements Parcelable.Creator {
    public TypedListParcelCreator() {}

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int validateObjectHeader = ParcelReader.validateObjectHeader(parcel);
        int readInt = 0;
        // Stays null, not empty, when field 2 is absent, so zzez then receives null.
        ArrayList arrayList = null;
        // Each pass reads one header and then either reads its value or skips it, moving the
        // position forward until it reaches the end from validateObjectHeader.
        while (parcel.dataPosition() < validateObjectHeader) {
            int readInt2 = parcel.readInt();
            char c = (char) readInt2;
            if (c != 1) {
                if (c != 2) {
                    ParcelReader.skipUnknownField(parcel, readInt2);
                } else {
                    arrayList = ParcelReader.createTypedList(parcel, readInt2, zzdt.CREATOR);
                }
            } else {
                readInt = ParcelReader.readInt(parcel, readInt2);
            }
        }
        ParcelReader.ensureAtEnd(parcel, validateObjectHeader);
        return new zzez(readInt, arrayList);
    }

    @Override
    public final Object[] newArray(int i) {
        return new zzez[i];
    }

    public TypedListParcelCreator(int i) {}
}

/*
 * Rebuilds a zza status from a parcel written in the safe-parcel layout. It validates the header
 * to find where the object ends, then walks the fields, keeping field 2 as a string and skipping
 * all others.
 */
package cast.remote;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.cast.internal.zza;

import safeparcel.ParcelReader;

public final class StatusCreator implements Parcelable.Creator {
    public StatusCreator() {
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelReader.validateObjectHeader(parcel);
        String value = null;
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            // The char cast keeps the low 16 bits of the field header, which carry the field id.
            // If field 2 is missing, the value stays null; if it repeats, the last one wins.
            if ((char) readInt != 2) {
                ParcelReader.skipUnknownField(parcel, readInt);
            } else {
                value = ParcelReader.createString(parcel, readInt);
            }
        }
        // Checks that reading stopped exactly at the object's end.
        ParcelReader.ensureAtEnd(parcel, end);
        return new zza(value);
    }

    @Override
    public final Object[] newArray(int i) {
        return new zza[i];
    }

    public StatusCreator(int i) {
    }
}

/*
 * Rebuilds a zzfb from a Parcel: it reads an int from field 2 and a ParcelFileDescriptor from
 * field 3, skips every other field, and then calls ensureAtEnd with the end position.
 */
package wearable2;

import android.os.Parcel;
import android.os.ParcelFileDescriptor;
import android.os.Parcelable;

import com.google.android.gms.wearable.internal.zzfb;

import parcel.ParcelReader;

public final class ParcelFileDescriptorCreator implements Parcelable.Creator {
    public ParcelFileDescriptorCreator() {}

    @Override
    public final Object createFromParcel(Parcel parcel) {
        // The returned value is the parcel position where this object ends; the loop reads field
        // headers until it reaches that position.
        int validateObjectHeader = ParcelReader.validateObjectHeader(parcel);
        int i = 0;
        ParcelFileDescriptor parcelFileDescriptor = null;
        while (parcel.dataPosition() < validateObjectHeader) {
            int readInt = parcel.readInt();
            char c = (char) readInt;
            // The char cast keeps the low 16 bits of the header as the field number. A missing
            // field leaves 0 or null, and a repeated one keeps its last value.
            if (c != 2) {
                if (c != 3) {
                    ParcelReader.skipUnknownField(parcel, readInt);
                } else {
                    parcelFileDescriptor = ParcelReader.createParcelable(parcel, readInt, ParcelFileDescriptor.CREATOR);
                }
            } else {
                i = ParcelReader.readInt(parcel, readInt);
            }
        }
        ParcelReader.ensureAtEnd(parcel, validateObjectHeader);
        return new zzfb(i, parcelFileDescriptor);
    }

    @Override
    public final Object[] newArray(int i) {
        return new zzfb[i];
    }

    public ParcelFileDescriptorCreator(int i) {}
}

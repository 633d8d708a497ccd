/*
 * Rebuilds a MessageOptions from a parcel of tagged fields. Only field id 2 is read, as an int,
 * and every other id is skipped. The loop runs to the end position taken from the header, and a
 * parcel without field 2 yields MessageOptions(0).
 */
package wearable;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.wearable.MessageOptions;

import parcel.ParcelReader;

public final class MessageOptionsCreator implements Parcelable.Creator {
    public MessageOptionsCreator() {
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int validateObjectHeader = ParcelReader.validateObjectHeader(parcel);
        int i = 0;
        while (parcel.dataPosition() < validateObjectHeader) {
            int readInt = parcel.readInt();
            // The char cast keeps the low 16 bits of the header; for example, 0x00040002 casts to
            // 2 and takes the else branch.
            if (((char) readInt) != 2) {
                ParcelReader.skipUnknownField(parcel, readInt);
            } else {
                i = ParcelReader.readInt(parcel, readInt);
            }
        }
        ParcelReader.ensureAtEnd(parcel, validateObjectHeader);
        return new MessageOptions(i);
    }

    @Override
    public final Object[] newArray(int i) {
        return new MessageOptions[i];
    }

    public MessageOptionsCreator(int i) {
    }
}

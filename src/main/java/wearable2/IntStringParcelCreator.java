package wearable2;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.wearable.internal.zzex;

import parcel.ParcelReader;

public final class IntStringParcelCreator implements Parcelable.Creator {
    public IntStringParcelCreator() {}

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int validateObjectHeader = ParcelReader.validateObjectHeader(parcel);
        int readInt = 0;
        String createString = null;
        while (parcel.dataPosition() < validateObjectHeader) {
            int readInt2 = parcel.readInt();
            switch ((char) readInt2) {
                case '\u0002':
                    readInt = ParcelReader.readInt(parcel, readInt2);
                    break;
                case '\u0003':
                    createString = ParcelReader.createString(parcel, readInt2);
                    break;
                default:
                    ParcelReader.skipUnknownField(parcel, readInt2);
                    break;
            }
        }
        ParcelReader.ensureAtEnd(parcel, validateObjectHeader);
        return new zzex(readInt, createString);
    }

    @Override
    public final Object[] newArray(int i) {
        return new zzex[i];
    }

    public IntStringParcelCreator(int i) {}
}

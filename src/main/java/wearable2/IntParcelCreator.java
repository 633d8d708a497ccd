package wearable2;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.wearable.internal.zzh;

import parcel.ParcelReader;

public final class IntParcelCreator implements Parcelable.Creator {
    public IntParcelCreator() {}

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int validateObjectHeader = ParcelReader.validateObjectHeader(parcel);
        int readInt = 0;
        while (parcel.dataPosition() < validateObjectHeader) {
            int readInt2 = parcel.readInt();
            if ((char) readInt2 != '\u0002') {
                ParcelReader.skipUnknownField(parcel, readInt2);
            } else {
                readInt = ParcelReader.readInt(parcel, readInt2);
            }
        }
        ParcelReader.ensureAtEnd(parcel, validateObjectHeader);
        return new zzh(readInt);
    }

    @Override
    public final Object[] newArray(int i) {
        return new zzh[i];
    }

    public IntParcelCreator(int i) {}
}

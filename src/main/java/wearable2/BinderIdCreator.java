/*
 * Rebuilds a zzhq from safe-parcel data, reading an int from field 1 and a binder from field 2.
 * Any other field id is skipped, and a field that never appears keeps its default of 0 or null.
 */
package wearable2;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.wearable.internal.zzhq;

import safeparcel.SafeParcelReader;

public final class BinderIdCreator implements Parcelable.Creator {
    public BinderIdCreator() {
    }

    public final Object[] newArray(int i) {
        return new zzhq[i];
    }

    public final Object createFromParcel(Parcel parcel) {
        // The returned end is where this object's data stops, so the loop reads field headers only
        // up to that point.
        int end = SafeParcelReader.validateObjectHeader(parcel);
        IBinder iBinder = null;
        int i = 0;
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            // Casting to char keeps the low 16 bits of the header, which are matched as the field
            // id. The full header is still passed to the reader.
            switch ((char) readInt) {
                case 1:
                    i = SafeParcelReader.readInt(parcel, readInt);
                    break;
                case 2:
                    iBinder = SafeParcelReader.readIBinder(parcel, readInt);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, readInt);
                    break;
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new zzhq(iBinder, i);
    }

    public BinderIdCreator(int i) {
    }
}

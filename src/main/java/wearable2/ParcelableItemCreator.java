/*
 * Rebuilds a zzho from safe-parcel data: field 2 gives an int and field 3 a nested zzdo, and
 * unknown field ids are skipped.
 */
package wearable2;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.wearable.internal.zzdo;
import com.google.android.gms.wearable.internal.zzho;

import safeparcel.SafeParcelReader;

public final class ParcelableItemCreator implements Parcelable.Creator {
    public ParcelableItemCreator() {
    }

    /**
     * The array created here is typed zzho[], matching what createFromParcel returns.
     */
    public final Object[] newArray(int i) {
        return new zzho[i];
    }

    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        zzdo item = null;
        int i = 0;
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            switch ((char) readInt) {
                case 2:
                    i = SafeParcelReader.readInt(parcel, readInt);
                    break;
                case 3:
                    // The nested item is decoded by zzdo.CREATOR. If field 3 never appears, item
                    // stays null and zzho is built with null.
                    item = SafeParcelReader.createParcelable(parcel, readInt, zzdo.CREATOR);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, readInt);
                    break;
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new zzho(i, item);
    }

    public ParcelableItemCreator(int i) {
    }
}

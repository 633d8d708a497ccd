/*
 * Rebuilds a zzjs from a parcel. It reads a string from field 1 and ints from fields 2 and 3
 * within the object's end position, and skips other ids. The end is checked before the result is
 * built.
 */
package wearable2;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.wearable.internal.zzjs;

import safeparcel.ParcelReader;

public final class ValueTripleCreator implements Parcelable.Creator {

    public ValueTripleCreator() {
    }

    public ValueTripleCreator(int i) {
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelReader.validateObjectHeader(parcel);
        // A missing int stays 0 and a missing string stays null; a repeated id overwrites the
        // earlier value.
        int versionCode = 0;
        String packageName = null;
        int expectedVersionCode = 0;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // The low 16 bits of the header hold the field id
            switch ((char) header) {
                case 1:
                    packageName = ParcelReader.createString(parcel, header);
                    break;
                case 2:
                    versionCode = ParcelReader.readInt(parcel, header);
                    break;
                case 3:
                    expectedVersionCode = ParcelReader.readInt(parcel, header);
                    break;
                default:
                    ParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        ParcelReader.ensureAtEnd(parcel, end);
        // The arguments follow field id order (the string, then the field-2 int, then the field-3
        // int), even though the locals are declared in another order.
        return new zzjs(packageName, versionCode, expectedVersionCode);
    }

    @Override
    public final Object[] newArray(int size) {
        return new zzjs[size];
    }
}

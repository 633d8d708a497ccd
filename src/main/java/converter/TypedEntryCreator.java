/*
 * Rebuilds a zac entry from a parcel of tagged fields. Field 1 is read as an int, field 2 as a
 * String key and field 3 as an int value, and unknown ids are skipped. The loop stops at the end
 * position taken from the header, and ensureAtEnd is then called with it. Missing fields stay 0 or
 * null, so an empty object gives zac(0, null, 0).
 */
package converter;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.server.converter.zac;

import parcel.ParcelReader;

public final class TypedEntryCreator implements Parcelable.Creator {
    public TypedEntryCreator() {
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int validateObjectHeader = ParcelReader.validateObjectHeader(parcel);
        int i = 0;
        String key = null;
        int value = 0;
        while (parcel.dataPosition() < validateObjectHeader) {
            int readInt = parcel.readInt();
            // Casting to char keeps the low 16 bits as the id; for example, 0x00040003 becomes 3
            // and is read as the value.
            switch ((char) readInt) {
                case 1:
                    i = ParcelReader.readInt(parcel, readInt);
                    break;
                case 2:
                    key = ParcelReader.createString(parcel, readInt);
                    break;
                case 3:
                    value = ParcelReader.readInt(parcel, readInt);
                    break;
                default:
                    ParcelReader.skipUnknownField(parcel, readInt);
                    break;
            }
        }
        ParcelReader.ensureAtEnd(parcel, validateObjectHeader);
        return new zac(i, key, value);
    }

    @Override
    public final Object[] newArray(int i) {
        return new zac[i];
    }

    public TypedEntryCreator(int i) {
    }
}

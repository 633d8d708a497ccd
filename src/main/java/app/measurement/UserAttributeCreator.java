/*
 * Rebuilds a zzpm from a Parcel. It first gets the end offset from the object header, then reads
 * tagged fields until it reaches that offset. At the end it checks that the parcel position
 * matches and builds the object from the values it collected.
 */
package app.measurement;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.measurement.internal.zzpm;

import parcel.ParcelReader;

public final class UserAttributeCreator implements Parcelable.Creator {
    public UserAttributeCreator() {}

    @Override
    public final Object createFromParcel(Parcel parcel) {
        // The absolute position where this object's data ends, which serves as the limit for the
        // loop.
        int validateObjectHeader = ParcelReader.validateObjectHeader(parcel);
        // Fields that are missing keep these defaults: null for the boxed and String fields, and 0
        // for j and i.
        String str = null;
        Long l = null;
        Float f = null;
        String str2 = null;
        String str3 = null;
        Double d = null;
        long j = 0;
        int i = 0;
        while (parcel.dataPosition() < validateObjectHeader) {
            int readInt = parcel.readInt();
            // The cast to char keeps the low 16 bits of the header as the field id; for example, a
            // header of 0x00080002 selects case 2.
            switch ((char) readInt) {
                case 1:
                    i = ParcelReader.readInt(parcel, readInt);
                    break;
                case 2:
                    str = ParcelReader.createString(parcel, readInt);
                    break;
                case 3:
                    j = ParcelReader.readLong(parcel, readInt);
                    break;
                case 4:
                    l = ParcelReader.readLongObject(parcel, readInt);
                    break;
                case 5:
                    f = ParcelReader.readFloatObject(parcel, readInt);
                    break;
                case 6:
                    str2 = ParcelReader.createString(parcel, readInt);
                    break;
                case 7:
                    str3 = ParcelReader.createString(parcel, readInt);
                    break;
                // '\b' is character 8, so this case is field id 8.
                case '\b':
                    d = ParcelReader.readDoubleObject(parcel, readInt);
                    break;
                default:
                    // Unknown ids are skipped by their own header, so extra fields do not stop
                    // parsing.
                    ParcelReader.skipUnknownField(parcel, readInt);
                    break;
            }
        }
        ParcelReader.ensureAtEnd(parcel, validateObjectHeader);
        // Arguments are passed in field-id order, 1 through 8.
        return new zzpm(i, str, j, l, f, str2, str3, d);
    }

    @Override
    public final Object[] newArray(int i) {
        // Gives a typed array so that Parcel can fill arrays of zzpm.
        return new zzpm[i];
    }

    public UserAttributeCreator(int i) {}
}

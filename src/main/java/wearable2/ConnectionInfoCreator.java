/*
 * Rebuilds a zzn from safe-parcel data holding one int, seven strings and four bytes, each located
 * by its field id. Fields may come in any order because each header is handled separately. Missing
 * fields stay 0 or null, and unknown ones are skipped.
 */
package wearable2;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.wearable.internal.zzn;

import safeparcel.SafeParcelReader;

public final class ConnectionInfoCreator implements Parcelable.Creator {
    public ConnectionInfoCreator() {
    }

    public final Object[] newArray(int i) {
        return new zzn[i];
    }

    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        int i = 0;
        String str = null;
        String str2 = null;
        String str3 = null;
        String str4 = null;
        String str5 = null;
        String str6 = null;
        String str7 = null;
        // The four bytes default to 0 when their fields are absent, so a parcel from a writer that
        // omits them still yields an object.
        byte b = (byte) 0;
        byte b2 = (byte) 0;
        byte b3 = (byte) 0;
        byte b4 = (byte) 0;
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            // Ids 3 to 8 fill str to str6 and ids 9 to 12 fill the bytes, but id 13 is another
            // string (str7). The id order therefore does not follow the type grouping.
            switch ((char) readInt) {
                case 2:
                    i = SafeParcelReader.readInt(parcel, readInt);
                    break;
                case 3:
                    str = SafeParcelReader.createString(parcel, readInt);
                    break;
                case 4:
                    str2 = SafeParcelReader.createString(parcel, readInt);
                    break;
                case 5:
                    str3 = SafeParcelReader.createString(parcel, readInt);
                    break;
                case 6:
                    str4 = SafeParcelReader.createString(parcel, readInt);
                    break;
                case 7:
                    str5 = SafeParcelReader.createString(parcel, readInt);
                    break;
                case 8:
                    str6 = SafeParcelReader.createString(parcel, readInt);
                    break;
                case 9:
                    b = SafeParcelReader.readByte(parcel, readInt);
                    break;
                case 10:
                    b2 = SafeParcelReader.readByte(parcel, readInt);
                    break;
                case 11:
                    b3 = SafeParcelReader.readByte(parcel, readInt);
                    break;
                case 12:
                    b4 = SafeParcelReader.readByte(parcel, readInt);
                    break;
                case 13:
                    str7 = SafeParcelReader.createString(parcel, readInt);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, readInt);
                    break;
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        // The argument order must match zzn's constructor: the int, six strings, four bytes, then
        // the field-13 string. Swapping two arguments of the same type would still compile and
        // would silently put values in the wrong fields.
        return new zzn(i, str, str2, str3, str4, str5, str6, b, b2, b3, b4, str7);
    }

    public ConnectionInfoCreator(int i) {
    }
}

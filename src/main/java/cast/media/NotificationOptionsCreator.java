/*
 * Rebuilds a NotificationOptions from a parcel whose fields are tagged with ids 2 through 35.
 * Values are collected into locals in whatever order the ids arrive, and unknown ids are skipped.
 * Once the read position reaches the object's end, all 34 values go to the constructor in id
 * order: a string list, an int array, a long, a string, 27 ints, a binder and two booleans.
 */
package cast.media;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.cast.framework.media.NotificationOptions;

import java.util.ArrayList;

import parcelutil.ParcelReader;

/**
 * Creator for {@link NotificationOptions}.
 */
public final class NotificationOptionsCreator implements Parcelable.Creator {

    public NotificationOptionsCreator() {}

    public NotificationOptionsCreator(int i) {}

    @Override
    public final Object[] newArray(int size) {
        return new NotificationOptions[size];
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        // The returned value is this object's end position, and the loop continues only while the
        // read position is before it.
        int validateObjectHeader = ParcelReader.validateObjectHeader(parcel);
        ArrayList createStringList = null;
        int[] createIntArray = null;
        IBinder readIBinder = null;
        String str = null;
        // readInt through readInt27 hold field ids 6 through 32 in order, so readIntN belongs to
        // id N + 5. For example, readInt10 is id 15.
        int readInt = 0;
        int readInt2 = 0;
        int readInt3 = 0;
        int readInt4 = 0;
        int readInt5 = 0;
        int readInt6 = 0;
        int readInt7 = 0;
        int readInt8 = 0;
        int readInt9 = 0;
        int readInt10 = 0;
        int readInt11 = 0;
        int readInt12 = 0;
        int readInt13 = 0;
        int readInt14 = 0;
        int readInt15 = 0;
        int readInt16 = 0;
        int readInt17 = 0;
        int readInt18 = 0;
        int readInt19 = 0;
        int readInt20 = 0;
        int readInt21 = 0;
        int readInt22 = 0;
        int readInt23 = 0;
        int readInt24 = 0;
        int readInt25 = 0;
        int readInt26 = 0;
        int readInt27 = 0;
        // Each local keeps its default when its id is absent: null for the list, array, binder and
        // string, 0 for numbers, and false for the flags.
        boolean readBoolean = false;
        boolean readBoolean2 = false;
        long readLong = 0;
        while (parcel.dataPosition() < validateObjectHeader) {
            int header = parcel.readInt();
            // The char cast keeps the low 16 bits of the header as the field id. A repeated id
            // overwrites the earlier value.
            switch ((char) header) {
                case 2:
                    createStringList = ParcelReader.createStringList(parcel, header);
                    break;
                case 3:
                    createIntArray = ParcelReader.createIntArray(parcel, header);
                    break;
                case 4:
                    // Field 4 is the only long. It sits between the int array and the string in
                    // both the id order and the constructor's argument order.
                    readLong = ParcelReader.readLong(parcel, header);
                    break;
                case 5:
                    str = ParcelReader.createString(parcel, header);
                    break;
                case 6:
                    readInt = ParcelReader.readInt(parcel, header);
                    break;
                case 7:
                    readInt2 = ParcelReader.readInt(parcel, header);
                    break;
                case 8:
                    readInt3 = ParcelReader.readInt(parcel, header);
                    break;
                // Ids 9, 10, 12 and 13 appear as the char literals '\t', '\n', '\f' and '\r'. They
                // are the same numbers as the surrounding int cases.
                case '\t':
                    readInt4 = ParcelReader.readInt(parcel, header);
                    break;
                case '\n':
                    readInt5 = ParcelReader.readInt(parcel, header);
                    break;
                case 11:
                    readInt6 = ParcelReader.readInt(parcel, header);
                    break;
                case '\f':
                    readInt7 = ParcelReader.readInt(parcel, header);
                    break;
                case '\r':
                    readInt8 = ParcelReader.readInt(parcel, header);
                    break;
                case 14:
                    readInt9 = ParcelReader.readInt(parcel, header);
                    break;
                case 15:
                    readInt10 = ParcelReader.readInt(parcel, header);
                    break;
                case 16:
                    readInt11 = ParcelReader.readInt(parcel, header);
                    break;
                case 17:
                    readInt12 = ParcelReader.readInt(parcel, header);
                    break;
                case 18:
                    readInt13 = ParcelReader.readInt(parcel, header);
                    break;
                case 19:
                    readInt14 = ParcelReader.readInt(parcel, header);
                    break;
                case 20:
                    readInt15 = ParcelReader.readInt(parcel, header);
                    break;
                case 21:
                    readInt16 = ParcelReader.readInt(parcel, header);
                    break;
                case 22:
                    readInt17 = ParcelReader.readInt(parcel, header);
                    break;
                case 23:
                    readInt18 = ParcelReader.readInt(parcel, header);
                    break;
                case 24:
                    readInt19 = ParcelReader.readInt(parcel, header);
                    break;
                case 25:
                    readInt20 = ParcelReader.readInt(parcel, header);
                    break;
                case 26:
                    readInt21 = ParcelReader.readInt(parcel, header);
                    break;
                case 27:
                    readInt22 = ParcelReader.readInt(parcel, header);
                    break;
                case 28:
                    readInt23 = ParcelReader.readInt(parcel, header);
                    break;
                case 29:
                    readInt24 = ParcelReader.readInt(parcel, header);
                    break;
                case 30:
                    readInt25 = ParcelReader.readInt(parcel, header);
                    break;
                case 31:
                    readInt26 = ParcelReader.readInt(parcel, header);
                    break;
                // The literal ' ' is id 32, the last int field. The '!', '"' and '#' cases that
                // follow are ids 33, 34 and 35, for the binder and the two flags.
                case ' ':
                    readInt27 = ParcelReader.readInt(parcel, header);
                    break;
                case '!':
                    readIBinder = ParcelReader.readIBinder(parcel, header);
                    break;
                case '\"':
                    readBoolean = ParcelReader.readBoolean(parcel, header);
                    break;
                case '#':
                    readBoolean2 = ParcelReader.readBoolean(parcel, header);
                    break;
                default:
                    // Unknown ids are stepped over using the header, so known fields after them
                    // are still read.
                    ParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        ParcelReader.ensureAtEnd(parcel, validateObjectHeader);
        // The argument order must match the id order above. Swapping two int arguments would still
        // compile but would move values between options.
        return new NotificationOptions(createStringList, createIntArray, readLong, str, readInt, readInt2, readInt3, readInt4, readInt5, readInt6, readInt7, readInt8, readInt9, readInt10, readInt11, readInt12, readInt13, readInt14, readInt15, readInt16, readInt17, readInt18, readInt19, readInt20, readInt21, readInt22, readInt23, readInt24, readInt25, readInt26, readInt27, readIBinder, readBoolean, readBoolean2);
    }
}

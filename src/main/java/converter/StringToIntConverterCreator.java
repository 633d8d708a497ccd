/*
 * Rebuilds a StringToIntConverter from a parcel of tagged fields. The header gives the end
 * position, and the loop reads until it is reached: field 1 is an int, field 2 a typed list of zac
 * entries built with zac.CREATOR, and other ids are skipped. After ensureAtEnd, the list and the
 * int are passed to the constructor, which takes them in the opposite order to their field ids.
 */
package converter;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.server.converter.StringToIntConverter;
import com.google.android.gms.common.server.converter.zac;

import java.util.ArrayList;

import parcel.ParcelReader;

public final class StringToIntConverterCreator implements Parcelable.Creator {
    public StringToIntConverterCreator() {
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int validateObjectHeader = ParcelReader.validateObjectHeader(parcel);
        int i = 0;
        ArrayList arrayList = null;
        // If a field id appears twice, the later value overwrites the earlier one.
        while (parcel.dataPosition() < validateObjectHeader) {
            int readInt = parcel.readInt();
            switch ((char) readInt) {
                case 1:
                    i = ParcelReader.readInt(parcel, readInt);
                    break;
                case 2:
                    arrayList = ParcelReader.createTypedList(parcel, readInt, zac.CREATOR);
                    break;
                default:
                    ParcelReader.skipUnknownField(parcel, readInt);
                    break;
            }
        }
        ParcelReader.ensureAtEnd(parcel, validateObjectHeader);
        // A parcel without field 2 passes a null list here.
        return new StringToIntConverter(arrayList, i);
    }

    @Override
    public final Object[] newArray(int i) {
        return new StringToIntConverter[i];
    }

    public StringToIntConverterCreator(int i) {
    }
}

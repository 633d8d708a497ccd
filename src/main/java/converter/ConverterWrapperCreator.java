/*
 * Rebuilds a zaa object from a parcel of tagged fields. createFromParcel reads the object header
 * to get the end position, then reads field headers until dataPosition reaches it: field 1 gives
 * an int, field 2 a nested StringToIntConverter, and any other id is skipped. ensureAtEnd is then
 * called with that end position, and the two values go to the zaa constructor. newArray supplies
 * typed zaa arrays.
 */
package converter;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.server.converter.StringToIntConverter;
import com.google.android.gms.common.server.converter.zaa;

import parcel.ParcelReader;

public final class ConverterWrapperCreator implements Parcelable.Creator {
    public ConverterWrapperCreator() {
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int i = 0;
        int validateObjectHeader = ParcelReader.validateObjectHeader(parcel);
        // Fields absent from the parcel keep these defaults, so an empty object yields zaa(0,
        // null).
        StringToIntConverter stringToIntConverter = null;
        while (parcel.dataPosition() < validateObjectHeader) {
            int readInt = parcel.readInt();
            // The char cast keeps only the low 16 bits of the header as the field id; for example,
            // 0x00080002 casts to 2.
            switch ((char) readInt) {
                case 1:
                    i = ParcelReader.readInt(parcel, readInt);
                    break;
                case 2:
                    stringToIntConverter = ParcelReader.createParcelable(parcel, readInt, StringToIntConverter.CREATOR);
                    break;
                default:
                    ParcelReader.skipUnknownField(parcel, readInt);
                    break;
            }
        }
        ParcelReader.ensureAtEnd(parcel, validateObjectHeader);
        return new zaa(i, stringToIntConverter);
    }

    @Override
    public final Object[] newArray(int i) {
        return new zaa[i];
    }

    /**
     * The int argument is ignored, so this behaves like the no-argument constructor.
     */
    public ConverterWrapperCreator(int i) {
    }
}

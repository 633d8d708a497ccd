/*
 * Rebuilds a zzhf from a parcel. It reads a string from field 1 and a DataHolder from field 2
 * within the object's end position, and skips other ids. The end is checked before the result is
 * built.
 */
package wearable2;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.data.DataHolder;
import com.google.android.gms.wearable.internal.zzhf;

import safeparcel.ParcelReader;

public final class ParcelableHolderCreator implements Parcelable.Creator {

    public ParcelableHolderCreator() {
    }

    /**
     * The int argument is ignored.
     */
    public ParcelableHolderCreator(int i) {
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelReader.validateObjectHeader(parcel);
        // Absent fields stay null, and a repeated id overwrites the earlier value.
        String className = null;
        DataHolder dataHolder = null;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // The low 16 bits of the header hold the field id
            switch ((char) header) {
                case 1:
                    className = ParcelReader.createString(parcel, header);
                    break;
                case 2:
                    // The DataHolder is unparcelled through its own CREATOR, nested inside this
                    // object's fields.
                    dataHolder = ParcelReader.createParcelable(parcel, header, DataHolder.CREATOR);
                    break;
                default:
                    ParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        ParcelReader.ensureAtEnd(parcel, end);
        return new zzhf(className, dataHolder);
    }

    @Override
    public final Object[] newArray(int size) {
        return new zzhf[size];
    }
}

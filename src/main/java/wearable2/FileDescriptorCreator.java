/*
 * Rebuilds a zzed from a parcel. It reads fields up to the object's end position, keeps an int
 * from field 2 and a ParcelFileDescriptor from field 3, and skips every other id. It then checks
 * the end position before building the result.
 */
package wearable2;

import android.os.Parcel;
import android.os.ParcelFileDescriptor;
import android.os.Parcelable;

import com.google.android.gms.wearable.internal.zzed;

import safeparcel.ParcelReader;

public final class FileDescriptorCreator implements Parcelable.Creator {

    public FileDescriptorCreator() {
    }

    /**
     * The int argument is ignored, so this builds the same creator as the no-argument constructor.
     */
    public FileDescriptorCreator(int i) {
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelReader.validateObjectHeader(parcel);
        // Fields may come in any order or be absent. An absent field keeps its default here (a
        // null descriptor or a zero code), and a repeated id overwrites the earlier value.
        ParcelFileDescriptor fd = null;
        int statusCode = 0;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // The low 16 bits of the header hold the field id
            switch ((char) header) {
                case 2:
                    statusCode = ParcelReader.readInt(parcel, header);
                    break;
                case 3:
                    fd = ParcelReader.createParcelable(parcel, header, ParcelFileDescriptor.CREATOR);
                    break;
                default:
                    ParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        ParcelReader.ensureAtEnd(parcel, end);
        return new zzed(statusCode, fd);
    }

    @Override
    public final Object[] newArray(int size) {
        return new zzed[size];
    }
}

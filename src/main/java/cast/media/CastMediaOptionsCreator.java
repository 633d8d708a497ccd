/*
 * Rebuilds a CastMediaOptions from a parcel by reading tagged fields until the object's end
 * position, then passing the six collected values to the constructor. It recognizes two strings, a
 * binder, a nested NotificationOptions and two booleans, and skips any other field id.
 */
package cast.media;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.cast.framework.media.CastMediaOptions;
import com.google.android.gms.cast.framework.media.NotificationOptions;

import parcelutil.ParcelReader;

/**
 * Creator for {@link CastMediaOptions}.
 */
public final class CastMediaOptionsCreator implements Parcelable.Creator {

    public CastMediaOptionsCreator() {}

    public CastMediaOptionsCreator(int i) {}

    @Override
    public final Object[] newArray(int size) {
        return new CastMediaOptions[size];
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        // The returned value marks where this object's data ends in the parcel; the loop below and
        // ensureAtEnd both use it as the bound.
        int validateObjectHeader = ParcelReader.validateObjectHeader(parcel);
        String str1 = null;
        String str2 = null;
        IBinder readIBinder = null;
        NotificationOptions notificationOptions = null;
        // Fields missing from the parcel keep these defaults, so an absent notification options
        // entry reaches the constructor as null and absent flags arrive as false.
        boolean readBoolean = false;
        boolean readBoolean2 = false;
        while (parcel.dataPosition() < validateObjectHeader) {
            int header = parcel.readInt();
            // Casting to char keeps the low 16 bits of the header, which is the field id, while
            // each reader still gets the whole header. If an id appears twice, the later value
            // overwrites the earlier one.
            switch ((char) header) {
                case 2:
                    str1 = ParcelReader.createString(parcel, header);
                    break;
                case 3:
                    str2 = ParcelReader.createString(parcel, header);
                    break;
                case 4:
                    readIBinder = ParcelReader.readIBinder(parcel, header);
                    break;
                case 5:
                    notificationOptions = ParcelReader.createParcelable(parcel, header, NotificationOptions.CREATOR);
                    break;
                case 6:
                    readBoolean = ParcelReader.readBoolean(parcel, header);
                    break;
                case 7:
                    readBoolean2 = ParcelReader.readBoolean(parcel, header);
                    break;
                default:
                    // Stepping over unknown fields keeps the position aligned, so known fields
                    // after them are still read.
                    ParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        ParcelReader.ensureAtEnd(parcel, validateObjectHeader);
        return new CastMediaOptions(str1, str2, readIBinder, notificationOptions, readBoolean, readBoolean2);
    }
}

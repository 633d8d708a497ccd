/*
 * Decodes an ImageHints from a parcel. The three int fields with ids 2, 3 and 4 are read in
 * whatever order they arrive, unknown ids are skipped, and the values go to the constructor in id
 * order.
 */
package cast.media;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.cast.framework.media.ImageHints;

import parcelutil.ParcelReader;

/** Creator for {@link ImageHints}. */
public final class ImageHintsCreator implements Parcelable.Creator {

    public ImageHintsCreator() {}

    public ImageHintsCreator(int i) {}

    @Override
    public final Object[] newArray(int size) {
        return new ImageHints[size];
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int validateObjectHeader = ParcelReader.validateObjectHeader(parcel);
        // Each int stays 0 when its field id never appears in the parcel.
        int field2 = 0;
        int field3 = 0;
        int field4 = 0;
        while (parcel.dataPosition() < validateObjectHeader) {
            int header = parcel.readInt();
            // Example: a header whose low 16 bits are 3 goes to field3. The char cast is what
            // takes those low bits.
            switch ((char) header) {
                case 2:
                    field2 = ParcelReader.readInt(parcel, header);
                    break;
                case 3:
                    field3 = ParcelReader.readInt(parcel, header);
                    break;
                case 4:
                    field4 = ParcelReader.readInt(parcel, header);
                    break;
                default:
                    ParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        // This runs once the read position has reached the end position returned at the start.
        ParcelReader.ensureAtEnd(parcel, validateObjectHeader);
        return new ImageHints(field2, field3, field4);
    }
}

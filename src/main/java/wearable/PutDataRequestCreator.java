/*
 * Rebuilds a PutDataRequest from a parcel of tagged fields. The header gives the end position, and
 * the loop reads field headers until it is reached. Field 2 is a Uri built with Uri.CREATOR, field
 * 4 a Bundle, field 5 a byte array and field 6 a long. Every other id, including 1 and 3, is
 * skipped, and ensureAtEnd follows the loop.
 */
package wearable;

import android.net.Uri;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.wearable.PutDataRequest;

import parcel.ParcelReader;

public final class PutDataRequestCreator implements Parcelable.Creator {
    public PutDataRequestCreator() {
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int validateObjectHeader = ParcelReader.validateObjectHeader(parcel);
        Uri uri = null;
        // Absent fields keep these defaults: null for the Uri, Bundle and bytes, and 0 for the
        // long.
        long longValue = 0;
        Bundle bundle = null;
        byte[] data = null;
        while (parcel.dataPosition() < validateObjectHeader) {
            int readInt = parcel.readInt();
            // For example, a header of 0x00100006 casts to 6, so the long is read.
            switch ((char) readInt) {
                case 2:
                    uri = ParcelReader.createParcelable(parcel, readInt, Uri.CREATOR);
                    break;
                case 4:
                    bundle = ParcelReader.createBundle(parcel, readInt);
                    break;
                case 5:
                    data = ParcelReader.createByteArray(parcel, readInt);
                    break;
                case 6:
                    longValue = ParcelReader.readLong(parcel, readInt);
                    break;
                default:
                    ParcelReader.skipUnknownField(parcel, readInt);
                    break;
            }
        }
        ParcelReader.ensureAtEnd(parcel, validateObjectHeader);
        // The arguments follow the constructor's order, not the field order, so the long from
        // field 6 comes last.
        return new PutDataRequest(uri, bundle, data, longValue);
    }

    @Override
    public final Object[] newArray(int i) {
        return new PutDataRequest[i];
    }

    public PutDataRequestCreator(int i) {
    }
}

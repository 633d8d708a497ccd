/*
 * Rebuilds a zzhg from a parcel by reading fields up to the object's end position: strings from
 * ids 2 and 3, an int from id 4 and a boolean from id 5. Id 1 and any other id are skipped, and
 * the end is checked before the result is built.
 */
package wearable2;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.wearable.internal.zzhg;

import safeparcel.ParcelReader;

public final class QuadFieldCreator implements Parcelable.Creator {

    public QuadFieldCreator() {
    }

    public QuadFieldCreator(int i) {
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelReader.validateObjectHeader(parcel);
        // Any field not present keeps its default of 0, null, null or false, and a repeated id
        // keeps its last value.
        int eventType = 0;
        String nodeId = null;
        String path = null;
        boolean flag = false;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // The low 16 bits of the header hold the field id
            switch ((char) header) {
                case 2:
                    nodeId = ParcelReader.createString(parcel, header);
                    break;
                case 3:
                    path = ParcelReader.createString(parcel, header);
                    break;
                case 4:
                    eventType = ParcelReader.readInt(parcel, header);
                    break;
                case 5:
                    flag = ParcelReader.readBoolean(parcel, header);
                    break;
                default:
                    ParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        ParcelReader.ensureAtEnd(parcel, end);
        // The constructor takes the two strings first and the id-4 int third, unlike the id order,
        // so the arguments must stay in this order.
        return new zzhg(nodeId, path, eventType, flag);
    }

    @Override
    public final Object[] newArray(int size) {
        return new zzhg[size];
    }
}

/*
 * Parcelable creator that rebuilds ParcelableData through its Parcel constructor and allocates
 * null-filled arrays of the requested size.
 */
package work.parcel

import android.os.Parcel
import android.os.Parcelable
import androidx.work.multiprocess.parcelable.ParcelableData

internal class ParcelableDataCreator : Parcelable.Creator<ParcelableData> {

    override fun newArray(size: Int): Array<ParcelableData?> {
        return arrayOfNulls(size)
    }

    override fun createFromParcel(inParcel: Parcel): ParcelableData {
        return ParcelableData(inParcel)
    }
}

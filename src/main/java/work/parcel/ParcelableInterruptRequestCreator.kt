/*
 * Parcelable creator for ParcelableInterruptRequest: createFromParcel passes the parcel to its
 * Parcel constructor, and newArray returns nulls of the given size.
 */
package work.parcel

import android.os.Parcel
import android.os.Parcelable
import androidx.work.multiprocess.parcelable.ParcelableInterruptRequest

internal class ParcelableInterruptRequestCreator : Parcelable.Creator<ParcelableInterruptRequest> {

    override fun newArray(size: Int): Array<ParcelableInterruptRequest?> {
        return arrayOfNulls(size)
    }

    override fun createFromParcel(parcel: Parcel): ParcelableInterruptRequest {
        return ParcelableInterruptRequest(parcel)
    }
}

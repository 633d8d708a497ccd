/*
 * Parcelable creator that hands the whole parcel to the WearableMessageShakeFromWatch constructor
 * to read. It builds null-filled arrays of the requested size.
 */
package app.wearable

import android.os.Parcel
import android.os.Parcelable
import com.obleno.dalteren.helper.messages.WearableMessageShakeFromWatch

internal class ShakeFromWatchCreator : Parcelable.Creator<WearableMessageShakeFromWatch> {
    override fun newArray(size: Int): Array<WearableMessageShakeFromWatch?> {
        return arrayOfNulls(size)
    }

    override fun createFromParcel(parcel: Parcel): WearableMessageShakeFromWatch {
        return WearableMessageShakeFromWatch(parcel)
    }
}

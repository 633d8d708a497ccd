/*
 * Parcelable creator that passes the parcel to the WearableMessageShakeToWatch constructor to
 * read. It returns null-filled arrays of the requested size.
 */
package app.wearable

import android.os.Parcel
import android.os.Parcelable
import com.obleno.dalteren.helper.messages.WearableMessageShakeToWatch

internal class ShakeToWatchCreator : Parcelable.Creator<WearableMessageShakeToWatch> {
    override fun newArray(size: Int): Array<WearableMessageShakeToWatch?> {
        return arrayOfNulls(size)
    }

    override fun createFromParcel(parcel: Parcel): WearableMessageShakeToWatch {
        return WearableMessageShakeToWatch(parcel)
    }
}

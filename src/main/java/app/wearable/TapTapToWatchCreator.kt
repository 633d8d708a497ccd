/*
 * Parcelable creator that passes the parcel to the WearableMessageTapTapToWatch constructor to
 * read. It returns null-filled arrays of the requested size.
 */
package app.wearable

import android.os.Parcel
import android.os.Parcelable
import com.obleno.dalteren.helper.messages.WearableMessageTapTapToWatch

internal class TapTapToWatchCreator : Parcelable.Creator<WearableMessageTapTapToWatch> {
    override fun newArray(size: Int): Array<WearableMessageTapTapToWatch?> {
        return arrayOfNulls(size)
    }

    override fun createFromParcel(parcel: Parcel): WearableMessageTapTapToWatch {
        return WearableMessageTapTapToWatch(parcel)
    }
}

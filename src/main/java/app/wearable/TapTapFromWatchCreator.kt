/*
 * Parcelable creator that hands the whole parcel to the WearableMessageTapTapFromWatch constructor
 * to read. It builds null-filled arrays of the requested size.
 */
package app.wearable

import android.os.Parcel
import android.os.Parcelable
import com.obleno.dalteren.helper.messages.WearableMessageTapTapFromWatch

internal class TapTapFromWatchCreator : Parcelable.Creator<WearableMessageTapTapFromWatch> {
    override fun newArray(size: Int): Array<WearableMessageTapTapFromWatch?> {
        return arrayOfNulls(size)
    }

    override fun createFromParcel(parcel: Parcel): WearableMessageTapTapFromWatch {
        return WearableMessageTapTapFromWatch(parcel)
    }
}

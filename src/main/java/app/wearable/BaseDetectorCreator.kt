/*
 * Parcelable creator that reads a single string from the parcel and wraps it in a
 * WearableMessageBaseDetector. It builds null-filled arrays of the requested size.
 */
package app.wearable

import android.os.Parcel
import android.os.Parcelable
import com.obleno.dalteren.helper.messages.WearableMessageBaseDetector

internal class BaseDetectorCreator : Parcelable.Creator<WearableMessageBaseDetector> {
    override fun newArray(size: Int): Array<WearableMessageBaseDetector?> {
        return arrayOfNulls(size)
    }

    override fun createFromParcel(parcel: Parcel): WearableMessageBaseDetector {
        return WearableMessageBaseDetector(parcel.readString())
    }
}

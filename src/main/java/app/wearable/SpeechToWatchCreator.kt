/*
 * Parcelable creator that passes the parcel to the WearableMessageSpeechToWatch constructor to
 * read. It returns null-filled arrays of the requested size.
 */
package app.wearable

import android.os.Parcel
import android.os.Parcelable
import com.obleno.dalteren.helper.messages.WearableMessageSpeechToWatch

internal class SpeechToWatchCreator : Parcelable.Creator<WearableMessageSpeechToWatch> {
    override fun newArray(size: Int): Array<WearableMessageSpeechToWatch?> {
        return arrayOfNulls(size)
    }

    override fun createFromParcel(parcel: Parcel): WearableMessageSpeechToWatch {
        return WearableMessageSpeechToWatch(parcel)
    }
}

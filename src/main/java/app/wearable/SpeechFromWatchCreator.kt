/*
 * Parcelable creator that hands the whole parcel to the WearableMessageSpeechFromWatch constructor
 * to read. It builds null-filled arrays of the requested size.
 */
package app.wearable

import android.os.Parcel
import android.os.Parcelable
import com.obleno.dalteren.helper.messages.WearableMessageSpeechFromWatch

internal class SpeechFromWatchCreator : Parcelable.Creator<WearableMessageSpeechFromWatch> {
    override fun newArray(size: Int): Array<WearableMessageSpeechFromWatch?> {
        return arrayOfNulls(size)
    }

    override fun createFromParcel(parcel: Parcel): WearableMessageSpeechFromWatch {
        return WearableMessageSpeechFromWatch(parcel)
    }
}

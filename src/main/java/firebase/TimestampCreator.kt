/*
 * Rebuilds Timestamp objects from a Parcel by reading a long and then an int, and allocates empty
 * Timestamp arrays.
 */
package firebase

import android.os.Parcel
import android.os.Parcelable
import com.google.firebase.Timestamp

class TimestampCreator : Parcelable.Creator<Timestamp> {
    override fun newArray(size: Int): kotlin.Array<Timestamp?> {
        return arrayOfNulls(size)
    }

    override fun createFromParcel(source: Parcel): Timestamp {
        return Timestamp(source.readLong(), source.readInt())
    }
}

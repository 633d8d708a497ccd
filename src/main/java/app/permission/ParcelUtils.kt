/*
 * Converts Parcelable objects to and from byte arrays through pooled Parcel instances, rewinding
 * after unmarshalling so reads start at the first byte.
 */
package app.permission

import android.os.Parcel
import android.os.Parcelable

object ParcelUtils {
    fun <T : Parcelable> unmarshall(bytes: ByteArray, creator: Parcelable.Creator<T>): T {
        val parcel = unmarshall(bytes)
        try {
            return creator.createFromParcel(parcel)
        } finally {
            // The parcel is recycled even if createFromParcel throws.
            parcel.recycle()
        }
    }

    /**
     * The caller owns the returned parcel and must recycle it.
     */
    fun unmarshall(bytes: ByteArray): Parcel {
        val parcel = Parcel.obtain()
        parcel.unmarshall(bytes, 0, bytes.size)
        parcel.setDataPosition(0)

        return parcel
    }

    fun marshall(parcelable: Parcelable): ByteArray {
        val parcel: Parcel = Parcel.obtain()
        parcelable.writeToParcel(parcel, 0)
        val marshalledBytes: ByteArray = parcel.marshall()
        parcel.recycle()

        return marshalledBytes
    }
}

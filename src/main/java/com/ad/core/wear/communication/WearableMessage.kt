/*
 * Parcelable base type that carries no data: nothing is written to the parcel, and both extra
 * constructors ignore their arguments.
 */
package com.ad.core.wear.communication

import android.os.Parcel
import android.os.Parcelable
import creator.WearableMessageCreator

open class WearableMessage constructor() : Parcelable {

    constructor(parcel: Parcel) : this()

    // The value is ignored.
    constructor(marker: Int) : this()

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
    }

    companion object {
        @JvmField
        val CREATOR: WearableMessageCreator = WearableMessageCreator()
    }
}

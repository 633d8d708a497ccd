/*
 * Modify the list inside a MutableLiveData in place, then assign it back so observers are notified
 * with the same instance.
 */
package com.ad.core.utils.common.extension

import androidx.annotation.Keep
import androidx.lifecycle.MutableLiveData

@Keep
fun <T> MutableLiveData<MutableList<T>>.add(item: T) {
    value.apply {
        if (this == null) value = mutableListOf(item)
        else {
            add(item)
            value = this
        }
    }
}

@Keep
fun <T> MutableLiveData<MutableList<T>>.clear() {
    value.apply { this?.run { clear(); value = this } }
}

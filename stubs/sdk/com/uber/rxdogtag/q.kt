// Stands in for RxDogTag's router of Rx errors that no subscriber handles (its shrunk name in the
// app's build is q; the library's own type, RxDogTag.NonCheckingConsumer, is package-private and
// Maven Central serves only an old RxDogTag). a() hands the error to RxJava's global hook.
package com.uber.rxdogtag

import io.reactivex.plugins.RxJavaPlugins

class q {
    fun a(error: Throwable?) {
        if (error != null) RxJavaPlugins.onError(error)
    }
}

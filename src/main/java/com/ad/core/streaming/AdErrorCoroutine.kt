package com.ad.core.streaming

import ad.stream.AdStreamController
import model.AdErrorInfo

/**
 * Forwards the error to every registered listener.
 */
internal fun AdErrorCoroutine(session: AdStreamController, error: AdErrorInfo) {
    // Every listener gets its own Error built from the same error value.
    session.listenerList.forEach {
        it.onError(Error(error.error))
    }
}

package com.ad.core.streaming

import ad.stream.AdStreamController

/**
 * Finishes an extended ad break, or notifies the listeners when a stream uri is known.
 */
internal fun AdBreakFinishCoroutine(session: AdStreamController) {
    if (session.playingExtendedAd) {
        session.adBreakFinished()
    } else session.latestUri?.let {
        session.listenerList.forEach {
            it.onError(AdError(AdId.INTERNAL_ERROR))
        }
    }

}

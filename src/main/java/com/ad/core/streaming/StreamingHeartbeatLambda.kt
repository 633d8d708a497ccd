package com.ad.core.streaming

import kotlinx.coroutines.CoroutineScope
import ad.stream.AdStreamController

class StreamingHeartbeatLambda(private val controller: AdStreamController) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = controller.run {
        // Only touches the player, and only while no extended ad is playing
        if (!playingExtendedAd) player.javaClass
    }
}

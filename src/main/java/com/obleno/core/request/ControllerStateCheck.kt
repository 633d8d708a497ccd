package com.obleno.core.request

import ad.stream.AdStreamController

// Touches the player only while no extended ad is playing
suspend fun checkControllerState(controller: AdStreamController) {
	if (!controller.playingExtendedAd) {
        controller.player.javaClass
	}
}

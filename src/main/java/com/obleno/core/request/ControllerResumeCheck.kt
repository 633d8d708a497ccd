/*
 * Reads the controller's player only while no extended ad plays.
 */
package com.obleno.core.request

import ad.stream.AdStreamController

suspend fun checkControllerResume(controller: AdStreamController){
    if(!controller.playingExtendedAd){
        controller.player.javaClass
    }
}

/*
 * Pauses the controller's speech algorithm directly, with no message and no check.
 */
package com.obleno.dalteren.m

import app.speech.SpeechDetector

class PauseDetectorAction(private val controller: SpeechDetector){
    fun run() {
        controller.speechAlgorithm.pause()
    }
}

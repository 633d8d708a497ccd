/*
 * Defers the call to the tracker's startTracking until invoke() runs.
 */
package com.obleno.cylalix.tracking

import adsession.AudioAdSession

internal class StartTrackingLambda(val tracker: AudioAdSession) {
    fun invoke() {
        tracker.startTracking()
    }
}

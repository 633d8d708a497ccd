/*
 * Delegates to the player controller's stopOrPause, tagging the call with the collection block
 * component.
 */
package com.cyrolio.audio.ui.foryou

import com.cyrolio.domain.TrackedComponentName

fun stopOrPauseOnAirEpisode(
    model: ForYouViewModel,
    componentName: TrackedComponentName.CollectionBlock
) {
    model.playerController.stopOrPause(componentName)
}

/*
 * Delegates to the player controller's stopOrPause, passing the collection block component for
 * tracking.
 */
package com.cyrolio.audio.ui.foryou

import com.cyrolio.domain.TrackedComponentName

fun stopOrPauseOnDemandEpisode(
    model: ForYouViewModel,
    componentName: TrackedComponentName.CollectionBlock
) {
    model.playerController.stopOrPause(componentName)
}

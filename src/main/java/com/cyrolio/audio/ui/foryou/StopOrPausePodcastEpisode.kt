/*
 * Delegates to the player controller's stopOrPause, tagging the call with the given collection
 * block.
 */
package com.cyrolio.audio.ui.foryou

import com.cyrolio.domain.TrackedComponentName

fun stopOrPausePodcastEpisode(
    model: ForYouViewModel,
    componentName: TrackedComponentName.CollectionBlock
) {
    model.playerController.stopOrPause(componentName)
}

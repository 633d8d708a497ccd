/*
 * Bundles four unrelated zero-argument actions in one class, picked by kind: 0 starts or toggles
 * playback of an episode, 1 records an episode tap and then emits a navigation event, 2 builds one
 * object descriptor per element of a serial descriptor, and any other value runs a regex search.
 * Each branch casts first and second to the types it expects, so the constructor arguments must
 * match the kind or invoke throws ClassCastException.
 */
package com.cyrolio.audio.ui.collection

import com.cyrolio.audio.playback.RayoMediaType
import com.cyrolio.audio.ui.ondemand.OnDemandViewModel
import com.cyrolio.domain.DisplayType
import com.cyrolio.domain.TrackedComponentName
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.StructureKind
import kotlinx.serialization.descriptors.buildSerialDescriptor
import app.model.OnDemandEpisode
import app.model.OnDemandViewItem

/** Zero-argument action; [kind] selects which of the bundled actions runs. */
class CollectionScreenAction : () -> Any? {
    /**
     * Chooses the branch in invoke; the three-argument constructor always fixes it to 2.
     */
    val kind: Int
    /**
     * Meaning depends on kind: block position for 0, tap position for 1, element count for 2,
     * start offset of the regex search otherwise.
     */
    val index: Int
    val first: Any?
    val second: Any?

    constructor(count: Int, serialName: String, descriptor: SerialDescriptor) {
        kind = 2
        index = count
        first = serialName
        second = descriptor
    }

    /**
     * General constructor; the caller must pair kind with payloads whose types match the casts in
     * invoke.
     */
    constructor(first: Any?, second: Any?, index: Int, kind: Int) {
        this.kind = kind
        this.first = first
        this.second = second
        this.index = index
    }

    @OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                val viewModel = first as CollectionScreenViewModel
                val blockName = TrackedComponentName.CollectionBlock(index, DisplayType.BIG_CARD)
                val playerController = viewModel.playerController
                val currentId = playerController.currentPlaying?.id
                val episode = second as OnDemandEpisode
                // Nothing playing or a different episode starts playback of this one; tapping the
                // episode already loaded toggles it instead, e.g. currentId null goes to
                // requestPlayback.
                if (currentId == null || currentId != episode.id) {
                    viewModel.playerController.requestPlayback(episode.id, blockName, RayoMediaType.ON_DEMAND)
                } else {
                    playerController.togglePlayback(blockName)
                }
                return Unit
            }

            1 -> {
                val item = second as OnDemandViewItem
                val viewModel = first as OnDemandViewModel
                // The tap is tracked with index as its position before the navigation state
                // changes.
                viewModel.trackAnalytics(
                    viewModel.collectionEpisodeTappedEvent(item.entityId, index, DisplayType.EPISODE_HERO_CAROUSEL)
                )
                viewModel.navigationEventState.value = OnDemandViewModel.OnDemandEvent.EpisodeSelected(item.entityId)
                return Unit
            }

            // With serialName "Show", elements a and b and count 2, this returns descriptors named
            // Show.a and Show.b.
            2 -> {
                val count = index
                // One object descriptor per element, named "<serialName>.<elementName>"
                return Array(count) { i ->
                    buildSerialDescriptor(
                        (first as String) + "." + (second as SerialDescriptor).getElementName(i),
                        StructureKind.OBJECT
                    )
                }
            }

            else -> return (first as Regex).find(second as CharSequence, index)
        }
    }
}

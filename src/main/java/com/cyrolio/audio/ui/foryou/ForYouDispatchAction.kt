/*
 * Runs one action on target, picked by mode, with id as the argument. Modes 0 and 1 post an
 * ItemAction or start playback and return Unit, and mode 2 returns a new podcast episodes paging
 * source. Modes 3 to 5 and any other value pass id and target to Braze helpers and return their
 * result.
 */
package com.cyrolio.audio.ui.foryou

import android.app.Activity
import com.cyrolio.audio.playback.PlayerController
import com.cyrolio.audio.playback.RayoMediaType
import com.cyrolio.audio.ui.podcasts.PodcastDataManager
import com.cyrolio.audio.ui.podcasts.PodcastEpisodesPagingSource
import com.cyrolio.domain.NotDefinedName
import com.braze.enums.inappmessage.Orientation
import com.braze.support.BrazeImageUtils
import com.braze.support.JsonUtils
import com.braze.ui.support.ViewUtils
import java.net.URL
import tw.a_2

class ForYouDispatchAction(
    private val id: Int,
    private val target: Any?,
    private val mode: Int,
) : () -> Any? {
    /**
     * Takes the same arguments with target first and only reorders them for the primary
     * constructor.
     */
    constructor(
        target: Any?,
        id: Int,
        mode: Int,
    ) : this(id, target, mode)

    override fun invoke(): Any? {
        return when (mode) {
            0 -> {
                val viewModel = target as ForYouViewModel
                val action = ForYouViewModel.Event.ItemAction(id)
                viewModel.actionFlow.value = action
                Unit
            }
            1 -> {
                val controller = target as PlayerController
                val currentRay = controller.currentPlaying
                // If id is already the current item it is resumed; otherwise on-demand playback of
                // id is requested. Both use NotDefinedName for tracking.
                if (currentRay != null && currentRay.id == id) {
                    controller.play(NotDefinedName)
                } else {
                    controller.requestPlayback(id, NotDefinedName, RayoMediaType.ON_DEMAND)
                }
                Unit
            }
            2 -> {
                val vm = target as PodcastDataManager
                PodcastEpisodesPagingSource(vm.userManager, vm.podcastRepo, id)
            }
            3 -> {
                val activity = target as Activity
                ViewUtils.b(id, activity)
            }
            4 -> {
                val orientation = target as Orientation
                ViewUtils.a(id, orientation)
            }
            5 -> {
                val url = target as URL
                BrazeImageUtils.d(id, url)
            }
            else -> {
                // Any mode outside 0 to 5 lands here, so target must then be an a_2 or the cast
                // throws.
                val json = target as a_2
                JsonUtils.d(id, json)
            }
        }
    }
}

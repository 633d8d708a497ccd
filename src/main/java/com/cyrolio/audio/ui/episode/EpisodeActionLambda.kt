/*
 * Runs one of four episode-screen actions chosen by kind, reading its two untyped fields as
 * whatever that action needs: a scope, view model, callbacks or episode. Every branch returns
 * Unit.
 */
package com.cyrolio.audio.ui.episode

import androidx.compose.foundation.ScrollState
import app.episode.Episode
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class EpisodeActionLambda(
    val kind: Int,
    val receiver: Any?,
    val secondary: Any?,
) : Function0<Any?> {

    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                val scrollState = secondary as ScrollState
                val coroutineScope = receiver as CoroutineScope
                // This only starts the coroutine, so invoke returns before the scroll-to-top
                // animation finishes.
                coroutineScope.launch {
                    scrollState.animateScrollTo(0)
                }
            }
            1 -> {
                val viewModel = receiver as EpisodeOnDemandViewModel
                viewModel.sendViewLibraryAnalytics()
                @Suppress("UNCHECKED_CAST")
                val onOpenProgrammesLibrary = secondary as Function0<Any?>
                onOpenProgrammesLibrary.invoke()
            }
            2 -> {
                @Suppress("UNCHECKED_CAST")
                val onNavigateToHome = receiver as Function0<Any?>
                // Home navigation runs first, so if secondary is not a function, navigation has
                // already happened when its cast throws.
                onNavigateToHome.invoke()
                @Suppress("UNCHECKED_CAST")
                val onRefreshWidget = secondary as Function0<Any?>
                onRefreshWidget.invoke()
            }
            else -> {
                // Any kind above 2 lands here. A null episode or null showId returns early without
                // casting or calling secondary.
                val episode = receiver as Episode?
                val showId = episode?.showId ?: return Unit
                @Suppress("UNCHECKED_CAST")
                val onOpenShowFromOnDemand = secondary as Function1<Int, Unit>
                onOpenShowFromOnDemand.invoke(showId.toInt())
            }
        }
        return Unit
    }
}

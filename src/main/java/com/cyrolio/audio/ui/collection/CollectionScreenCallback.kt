/*
 * Runs one of two UI callbacks picked by kind: 0 launches a coroutine in the target scope that
 * animates the source scroll state back to the top, any other kind sets the view model's
 * navigation event to the source episode's id.
 */
package com.cyrolio.audio.ui.collection

import androidx.compose.foundation.ScrollState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.model.OnDemandEpisode

/**
 * Target and source are cast per kind inside invoke, so a mismatched pair throws only when
 * invoked.
 */
class CollectionScreenCallback(
    val kind: Int, val target: Any, val source: Any
) : Function0<Unit> {
    override fun invoke() {
        when (kind) {
            0 -> {
                val scroll = source as ScrollState
                val scope = target as CoroutineScope
                scope.launch { scroll.animateScrollTo(0) }
            }

            else -> {
                (target as CollectionScreenViewModel)._navigationEvent.value =
                    CollectionScreenViewModel.CollectionItem.Episode((source as OnDemandEpisode).id)
            }
        }
    }
}

/*
 * Lazy-list item content that renders only NoEpisodesAvailable, with no arguments.
 */
package com.cyrolio.audio.ui.podcasts

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

internal val PodcastShowItem: @Composable LazyItemScope.() -> Unit = {
    NoEpisodesAvailable()
}

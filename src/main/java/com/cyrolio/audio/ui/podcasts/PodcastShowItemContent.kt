/*
 * Two lazy-item content lambdas that ignore the index they receive and both render
 * LoadingListItem.
 */
package com.cyrolio.audio.ui.podcasts

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

val defaultItemContent: @Composable LazyItemScope.(Int) -> Unit =
    { _ ->
        LoadingListItem()
    }

val alternateItemContent: @Composable LazyItemScope.(Int) -> Unit =
    { _ ->
        LoadingListItem()
    }

/*
 * Lazy-list item that shows a loading placeholder for a station row and ignores the item index it
 * receives.
 */
package com.cyrolio.audio.ui.onair

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.cyrolio.design.component.StationListItemLoading

internal val StationLoadingItem: @Composable LazyItemScope.(Int) -> Unit = { _ ->
    StationListItemLoading()
}

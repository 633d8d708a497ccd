/*
 * Show state plus an episode list state in which each episode also carries its own state.
 */
package com.cyrolio.audio.ui.show

import com.cyrolio.design.component.ShowItemData
import com.cyrolio.design.util.UiState

data class ShowData(
    val show: UiState<ShowViewData>,
    val episodes: UiState<List<UiState<ShowItemData>>>,
)

package com.cyrolio.audio.ui.ondemand

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp
import com.cyrolio.design.component.HeroCollection
import com.cyrolio.design.util.LoadingState

// Hero placeholder shown while the collections are loading.
internal fun HeroCollectionItem(
    padding: Dp
): @Composable LazyItemScope.() -> Unit = {
    HeroCollection(
        isFirstItem = true, appBarHeight = padding,
        uiState = LoadingState,
    ) {}
}

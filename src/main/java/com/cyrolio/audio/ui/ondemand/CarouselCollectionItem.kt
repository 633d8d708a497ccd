package com.cyrolio.audio.ui.ondemand

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.cyrolio.design.component.CarouselCollection
import com.cyrolio.design.util.LoadingState

// Carousel placeholder shown while the collections are loading.
internal val CarouselCollectionItem: @Composable LazyItemScope.() -> Unit = {
    CarouselCollection(
        uiState = LoadingState,
        trackAnalytics = {},
    )
}

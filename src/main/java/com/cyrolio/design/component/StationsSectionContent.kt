/*
 * Supplies a fixed station carousel as a composable value: a full-width box holds one
 * StationCarousel whose title and seven entries are hard-coded, with the second entry in the
 * loading state and all click handlers doing nothing. Nothing is read from outside, so every
 * composition shows the same content.
 */
package com.cyrolio.design.component

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.cyrolio.design.util.LoadingState
import com.cyrolio.design.util.UiState

/**
 * Declared as a property holding a composable lambda rather than as a function, so callers invoke
 * it as StationsSectionContent() from inside another composable. It takes no parameters, so
 * callers cannot change the title or station list; only editing the literals below does.
 */
val StationsSectionContent: @Composable () -> Unit = {
    Box(
            modifier = Modifier.fillMaxWidth()
    ) {
        // The title and each item are wrapped as UiState values, and the list mixes UiState.Data
        // with LoadingState, so its element type is inferred as their common supertype;
        // LoadingState stays second in the list. In each StationCarouselItemData the two unnamed
        // false arguments follow named ones, which Kotlin allows only because they sit in their
        // declared positions, so they bind to the fourth and fifth constructor parameters;
        // reordering that constructor would rebind them by position. Every onClick and
        // onSeeAllClick is an empty lambda, so taps do nothing.
        StationCarousel(
                title = (UiState.Data(value = "Stations for you")),
                items = (listOf(
                        UiState.Data(
                                value = (StationCarouselItemData(
                                        id = 0,
                                        imageUrl = "",
                                        title = "Hits Radasdasdasdasdio",
                                        false,
                                        false,
                                        onClick = {}
                                ))
                        ),
                        LoadingState,
                        UiState.Data(
                                value = (StationCarouselItemData(
                                        id = 1,
                                        imageUrl = "",
                                        title = "Magic Radio",
                                        false,
                                        false,
                                        onClick = {}
                                ))
                        ),
                        UiState.Data(
                                value = (StationCarouselItemData(
                                        id = 2,
                                        imageUrl = "",
                                        title = "Scala Radio",
                                        false,
                                        false,
                                        onClick = {}
                                ))
                        ),
                        UiState.Data(
                                value = (StationCarouselItemData(
                                        id = 3,
                                        imageUrl = "",
                                        title = "Hits Radio",
                                        false,
                                        false,
                                        onClick = {}
                                ))
                        ),
                        UiState.Data(
                                value = (StationCarouselItemData(
                                        id = 3,
                                        imageUrl = "",
                                        title = "KISS",
                                        false,
                                        false,
                                        onClick = {}
                                ))
                        ),
                        UiState.Data(
                                value = (StationCarouselItemData(
                                        id = 4,
                                        imageUrl = "",
                                        title = "Magic Radio",
                                        false,
                                        false,
                                        onClick = {}
                                ))
                        ),
                        UiState.Data(
                                value = (StationCarouselItemData(
                                        id = 5,
                                        imageUrl = "",
                                        title = "Scala Radio",
                                        false,
                                        false,
                                        onClick = {}
                                ))
                        )
                )),
                onSeeAllClick = {}
        )
    }
}

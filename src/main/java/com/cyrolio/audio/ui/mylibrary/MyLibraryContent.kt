/*
 * Builds a composable lambda that receives a top padding and chooses one of three screens from the
 * loading flag and the item count. Only the library-items branch uses the item lists and most of
 * the callbacks. The empty branch uses only onExploreClick.
 */
package com.cyrolio.audio.ui.mylibrary

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import com.cyrolio.audio.ui.main.LocalMiniPlayerPadding
import com.cyrolio.design.component.LoadingIndicator
import com.cyrolio.design.component.SecondaryGradient
import app.theme.AppTheme as AppTheme2

// Shows a loader, the empty state or the library items, offset from the top by topPadding.
fun libraryContent(
    isLoading: Boolean,
    showHeader: Boolean,
    itemCount: Int,
    scrollState: ScrollState,
    podcastItems: List<QueueItems>,
    radioItems: List<ListenAgainItems>,
    onBackClick: () -> Unit,
    onHeaderClick: () -> Unit,
    onItemClick: (ContentItems) -> Unit,
    onEntityAction: (Int, String) -> Unit,
    onTypeSelected: (LibraryEntityType?) -> Unit,
    onExploreClick: () -> Unit
): @Composable (Dp) -> Unit = { topPadding ->
    when {
        // Loading is checked first, so a zero item count during loading still shows the spinner
        // rather than the empty state.
        isLoading -> {
            Box(
                modifier = Modifier
                    .background(color = AppTheme2.colors.neutral0to1000)
                    .fillMaxSize(),
                contentAlignment = Alignment.TopStart
            ) {
                // The spinner is centred explicitly, overriding the Box's top-start alignment.
                LoadingIndicator(
                    modifier = Modifier.align(Alignment.Center),
                )
            }
        }

        // The choice rests on itemCount, not on the list sizes: itemCount 0 shows the empty state
        // even if podcastItems is non-empty.
        itemCount == 0 -> {
            Box(
                modifier = Modifier
                    .background(color = AppTheme2.colors.neutral0to1000)
                    .fillMaxSize()
                    .padding(paddingValues = LocalMiniPlayerPadding.current),
                contentAlignment = Alignment.TopStart
            ) {
                // SecondaryGradient is placed before the empty content, so the Box draws it
                // underneath.
                SecondaryGradient()
                // No type is passed, so the general library illustration and texts are shown.
                // topPadding applies here, in addition to the mini-player padding on the Box.
                EmptyLibraryContent(
                    modifier = Modifier
                        .padding(top = topPadding),
                    onClick = onExploreClick
                )
            }
        }

        else -> {
            // Arguments are passed by position. onBackClick and onHeaderClick have the same type,
            // so swapping them would still compile.
            MyLibraryContent(
                showHeader,
                topPadding,
                scrollState,
                itemCount,
                podcastItems,
                radioItems,
                onBackClick,
                onHeaderClick,
                onItemClick,
                onEntityAction,
                onTypeSelected
            )
        }
    }
}

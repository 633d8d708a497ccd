/*
 * Renders the on-demand screen as one lazy column. While loading, it shows a hero placeholder and
 * a carousel placeholder; once data arrives, it shows one item per collection. A trailing spacer
 * follows in every case. Click handlers, shape, density and padding are passed through to each
 * collection item.
 */
package com.cyrolio.audio.ui.ondemand

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.Composable
import androidx.compose.runtime.w1_2
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import app.theme.AppTheme as AppTheme2
import com.cyrolio.audio.ui.main.LocalMiniPlayerPadding
import com.cyrolio.design.util.LoadingState
import com.cyrolio.design.util.UiState

@Composable
fun OnDemandLazyColumn(
    listState: LazyListState,
    uiState: UiState<List<CollectionUiState>>,
    shape: w1_2<*>,
    onItemClick: (Int) -> Unit,
    padding: Dp,
    density: Density,
    onCollectionClick: (Int) -> Unit
) {
    // Content padding comes from LocalMiniPlayerPadding, so it follows whatever value the
    // enclosing composition provides.
    LazyColumn(
        modifier = Modifier
            .background(AppTheme2.colors.neutral0to1000)
            .fillMaxSize()
            .testTag("lazy_column"),
        state = listState,
        contentPadding = LocalMiniPlayerPadding.current,
        verticalArrangement = Arrangement.spacedBy(AppTheme2.dimens.collectionSpacing)
    ) {
        // Only the loading and data states add items; any other state leaves just the spacer.
        when (uiState) {
            is LoadingState -> {
                // The padding value becomes the hero placeholder's app bar height.
                item(content = HeroCollectionItem(padding))
                item(content = CarouselCollectionItem)
            }

            is UiState.Data -> {
                // Adds one item per collection, in list order; an empty list yields only the
                // spacer.
                itemsIndexed(uiState.value) { index, collection ->
                    OnDemandCollectionItem(
                        index = index,
                        collection = collection,
                        shape = shape,
                        density = density,
                        onItemClick = onItemClick,
                        padding = padding,
                        onCollectionClick = onCollectionClick,
                    )
                }
            }
        }
        // It sits outside the when, so it follows either branch.
        item(content = SpacerItem)
    }
}

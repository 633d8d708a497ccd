/*
 * Renders a collection as a two-column grid of cards, optionally under a title, inside a
 * horizontally padded column. The UI state decides what is shown: while loading, eight placeholder
 * cards fill four rows, and with data the content is trimmed to an even count of at most eight and
 * laid out two per row. Tapping a card passes that card's data to onClickCollection.
 */
package com.cyrolio.design.component

import adaptive.orTabletHorizontalSpacing
import adaptive.orWideScreen
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import com.cyrolio.design.util.LoadingState
import com.cyrolio.design.util.UiState
import com.cyrolio.design.util.getDataOrNull
import app.theme.AppTheme

/**
 * showHeader only toggles the title; the spacer below it and the grid are drawn either way.
 */
@Composable
fun GridCollection(
    uiState: UiState<GridCollectionViewData>,
    onClickCollection: (GridCollectionCardData) -> Unit,
    showHeader: Boolean = true,
) {

    Column(
        Modifier
            .fillMaxWidth()
            .testTag("grid_collection")
            .padding(horizontal = AppTheme.spaces.spacing24.orTabletHorizontalSpacing()),
    ) {

        // The title is read through getDataOrNull, so it is null while loading, and isLoading
        // tells the header when the state is LoadingState.
        if (showHeader) CollectionTitle(
            title = uiState.getDataOrNull()?.title,
            isLoading = uiState is LoadingState,
            baseColor = AppTheme.colors.neutral150to750,
            highlightColor = AppTheme.colors.neutral50to850.copy(alpha = 0.4f),
        )

        Spacer(
            modifier = Modifier.height(
                height = AppTheme.spaces.spacing20.orWideScreen(
                    AppTheme.spaces.spacing24,
                )
            )
        )

        Column(
            verticalArrangement = Arrangement.spacedBy(AppTheme.spaces.spacing12.orWideScreen(AppTheme.spaces.spacing24))
        ) {
            // While loading, show eight placeholder cards; otherwise an even number of items, at most eight
            val items = when (uiState) {
                is LoadingState -> List(8) { LoadingState }
                is UiState.Data -> {
                    val items = uiState.value.content
                    // For example, 7 items give 7 / 2 = 3, times 2 = 6, so six cards in three
                    // rows; 11 items give 10, capped to 8; 0 or 1 item gives no rows at all.
                    items.take(items.size.div(2).times(2).coerceAtMost(8))
                }
            }

            items.chunked(2).forEach { pair ->

                val leftItem = pair[0]
                // Reading pair[1] without a check relies on the list having an even size, which
                // the trimming above ensures, so chunked(2) never yields a one-item last chunk.
                val rightItem = pair[1]
                Row(
                    horizontalArrangement = Arrangement.spacedBy(AppTheme.spaces.spacing12.orWideScreen(AppTheme.spaces.spacing24))
                ) {
                    // Both cells take weight 1f, so the two cards split the row width equally.
                    Box(modifier = Modifier.weight(1f)) {
                        CollectionGridCard(
                            title = leftItem.getDataOrNull()?.name,
                            image = leftItem.getDataOrNull()?.image,
                            isLoading = leftItem is LoadingState,
                            clickAction = { onClickCollection(leftItem.getDataOrNull()!!) },
                        )
                    }
                    Box(modifier = Modifier.weight(1f)) {
                        CollectionGridCard(
                            title = rightItem.getDataOrNull()?.name,
                            image = rightItem.getDataOrNull()?.image,
                            isLoading = rightItem is LoadingState,
                            clickAction = { onClickCollection(rightItem.getDataOrNull()!!) },
                        )
                    }
                }
            }
        }
    }
}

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
import com.cyrolio.design.util.dataOrNull
import app.theme.AppTheme

@Composable
fun GridCollection(
    uiState: UiState<GridCollectionViewData>,
    onClickCollection: (GridCollectionClickViewData) -> Unit,
    showHeader: Boolean = true,
) {

    Column(
        Modifier
            .fillMaxWidth()
            .testTag("grid_collection")
            .padding(horizontal = AppTheme.spaces.spacing24.orTabletHorizontalSpacing()),
    ) {

        CollectionTitle(
            title = uiState.dataOrNull?.title,
            isLoading = uiState is LoadingState,
            backgroundColor = AppTheme.colors.neutral150to750,
            shadowColor = AppTheme.colors.neutral50to850.copy(alpha = 0.4f),
            showHeader = showHeader,
        )

        // The gap under the title grows to spacing24 on wide screens, matching the grid spacing
        // below.
        Spacer(
            modifier = Modifier.height(
                height = AppTheme.spaces.spacing20.orWideScreen(
                    widescreenPadding = AppTheme.spaces.spacing24,
                )
            )
        )

        Column(
            verticalArrangement = Arrangement.spacedBy(AppTheme.spaces.spacing12.orWideScreen(AppTheme.spaces.spacing24))
        ) {
            // While loading, show eight placeholder cards; otherwise an even number of items, at most eight
            val items = when (uiState) {
                // Each placeholder is a LoadingState, so each card takes its loading look from the
                // same check used for the title.
                LoadingState -> List(8) { LoadingState }
                is UiState.Success -> {
                    val items = uiState.data.content
                    // Rounding down to an even count keeps every chunk of two full, so 7 items
                    // show 6, and 11 items show 10 and then cap at 8. An odd item is dropped
                    // rather than shown alone.
                    items.take(items.size.div(2).times(2).coerceAtMost(8))
                }
            }

            items.chunked(2).forEach { pair ->

                val data1 = pair[0]
                // This index is always present because the list length is even in both branches.
                val data2 = pair[1]
                Row(
                    horizontalArrangement = Arrangement.spacedBy(AppTheme.spaces.spacing12.orWideScreen(AppTheme.spaces.spacing24))
                ) {
                    // Equal weights split the row into two columns of the same width, whatever the
                    // spacing.
                    Box(modifier = Modifier.weight(1f)) {
                        CollectionGridCard(
                            name = data1.dataOrNull?.name,
                            imageURL = data1.dataOrNull?.image,
                            isLoading = data1 is LoadingState,
                            onClick = { onClickCollection(data1.dataOrNull!!.clickData) },
                        )
                    }
                    Box(modifier = Modifier.weight(1f)) {
                        CollectionGridCard(
                            name = data2.dataOrNull?.name,
                            imageURL = data2.dataOrNull?.image,
                            isLoading = data2 is LoadingState,
                            onClick = { onClickCollection(data2.dataOrNull!!.clickData) },
                        )
                    }
                }
            }
        }
    }
}

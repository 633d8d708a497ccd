/*
 * Returns the per-page lambda for a horizontal pager of episode cards and picks each card from the
 * pager state and the page index. When the whole state is loading, every page draws a loading
 * card; otherwise each page draws the card for its own episode entry.
 */
package com.cyrolio.design.component

import androidx.compose.foundation.pager.PagerScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.cyrolio.design.util.LoadingState
import com.cyrolio.design.util.UiState
import com.cyrolio.design.util.dataOrNull

// Page content for a HorizontalPager of episode cards.
internal fun episodePagerContent(
    viewData: UiState<EpisodeCardPagerData>,
    loadingCard: EpisodeSingleCardColors,
    modifier: Modifier,
    card: EpisodeSingleCardColors
): @Composable PagerScope.(pageIndex: Int) -> Unit = { pageIndex ->
    when (viewData) {
        is UiState.Data -> {
            // getOrNull returns null for an index past the end of episodes, so that page stays
            // empty rather than throwing.
            val data = viewData.data.episodes.getOrNull(pageIndex)
            if (data != null) {
                // Each entry is a state of its own: loading entries pass null data and isLoading
                // true, yet keep the card colours, not the loadingCard colours.
                EpisodeSingleCard(
                    colors = card,
                    modifier = modifier,
                    viewData = data.dataOrNull(),
                    isLoading = data is LoadingState,
                )
            }
        }

        is LoadingState -> {
            // No viewData is passed here, so the card draws only its loading look, using the
            // loadingCard colours on every page.
            EpisodeSingleCard(
                colors = loadingCard,
                modifier = modifier,
                isLoading = true,
            )
        }
    }
}

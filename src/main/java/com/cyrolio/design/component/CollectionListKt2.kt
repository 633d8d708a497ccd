/*
 * Renders a titled collection of at most three episode cards from a UiState, with shimmer
 * placeholders while content loads. ListCollection builds one colour set and two background
 * modifiers once, then hands them to CollectionTitle and to every EpisodeSingleCard, so the title
 * and cards share the same loading colours. In the data state each item carries its own state, so
 * a loaded collection can still show single cards as loading. When the whole state is loading,
 * three placeholder cards stand in. episodeCardBackground supplies the full-width card background
 * that both modifiers use.
 */
package com.cyrolio.design.component

import adaptive.orTabletHorizontalSpacing
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import com.cyrolio.design.R
import com.cyrolio.design.util.LoadingState
import com.cyrolio.design.util.UiState
import com.cyrolio.design.util.getDataOrNull
import com.cyrolio.design.util.isLoading
import app.theme.AppTheme

@Composable
fun ListCollection(uiState: UiState<EpisodeCardCollectionViewData>) {
    // Shared by the title padding and the card column padding so the left edges of the title and
    // the cards line up.
    val marginHorizontal = AppTheme.spacing.large.orTabletHorizontalSpacing()
    val colors =
        EpisodeSingleCardColors(
            pillTextColor = AppTheme.colors.neutral1000to0,
            backgroundColor = Color.Transparent,
            pillColor = AppTheme.colors.neutral50to850,
            textColor = AppTheme.colors.neutral1000to0,
            loadingBackgroundColor = Color.Transparent,
            loadingItemColor = AppTheme.colors.neutral150to750,
            loadingShimmerColor = AppTheme.colors.neutral50to850.copy(alpha = 0.4f)
        )
    // Both modifiers are built once and shared by every card. In this palette the loading and
    // card backgrounds are both transparent, so the two modifiers differ only if those colours
    // change.
    val itemModifier = Modifier.episodeCardBackground(isLoading = false, colors = colors)
    val loadingModifier = Modifier.episodeCardBackground(isLoading = true, colors = colors)
    Column(
        Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Without data, the title falls back to an empty string and the action callback is null.
        // The shimmer shows only for LoadingState.
        CollectionTitle(
            modifier = Modifier.padding(horizontal = marginHorizontal, vertical = AppTheme.spacing.medium),
            title = uiState.getDataOrNull()?.title ?: "",
            isLoading = uiState is LoadingState,
            baseColor = colors.loadingItemColor,
            highlightColor = colors.loadingShimmerColor,
            actionText = stringResource(R.string.collection_more_button),
            onActionClick = uiState.getDataOrNull()?.clickAction
        )
        // Spacing is set by spacedBy, so the gap sits only between cards, with none before the
        // first card or after the last.
        Column(
            verticalArrangement = Arrangement.spacedBy(AppTheme.spacing.medium),
            modifier = Modifier.padding(horizontal = marginHorizontal)
        ) {
            // Only these two states draw cards. Any other state leaves this column empty below the
            // title.
            when (uiState) {
                is UiState.Data -> {
                    // Caps the list at three cards. For example, five items give three cards, and
                    // an empty list shows just the title.
                    uiState.value.content.take(3).forEach {
                        // Both the background and the shimmer follow each item's own state, not
                        // the state of the collection.
                        EpisodeSingleCard(
                            colors = colors,
                            modifier = if (it.isLoading) loadingModifier else itemModifier,
                            data = it.getDataOrNull(),
                            loading = it is LoadingState,
                        )
                    }
                }
                is LoadingState -> {
                    // Three placeholders match the three-card cap in the data branch, so the
                    // column keeps about the same height when loading ends.
                    for (i in 1..3) {
                        EpisodeSingleCard(
                            colors = colors,
                            modifier = loadingModifier,
                            loading = true,
                        )
                    }
                }
            }
        }
    }
}

/**
 * Full-width card background with minimum intrinsic height; loading cards use the loading background colour.
 */
fun Modifier.Companion.episodeCardBackground(isLoading: Boolean, colors: EpisodeSingleCardColors): Modifier =
    fillMaxWidth()
        .height(IntrinsicSize.Min)
        .background(
            if (isLoading) colors.loadingBackgroundColor else colors.backgroundColor,
            shape = AppTheme.shapes.card
        )

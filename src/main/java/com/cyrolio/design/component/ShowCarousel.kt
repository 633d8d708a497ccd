/*
 * Renders a titled, horizontally scrolling row of show cards. The header and the row take the same
 * horizontal inset from orTabletHorizontalSpacing, so the title lines up with the first card. A
 * tap on a card sends that show's entityId and showType to onItemAction, and the header shows a
 * more action only when onMoreClick is supplied.
 */
package com.cyrolio.design.component

import adaptive.orTabletHorizontalSpacing
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.resource.StringIds
import app.theme.AppTheme

/**
 * onItemAction gets the tapped show's entityId first and its showType second; when onMoreClick is
 * left null, the header shows just the title.
 */
@Composable
fun ShowCarousel(
    modifier: Modifier = Modifier,
    title: String,
    items: List<ShowCarouselViewData>,
    onItemAction: (Int, String) -> Unit,
    onMoreClick: (() -> Unit)? = null,
) {

    Column(
        modifier = modifier
    ) {

        // actionText is null whenever onMoreClick is null, so no label is passed without a handler.
        CollectionTitle(
            modifier = Modifier.padding(
                horizontal = AppTheme.spacing.spacing24.orTabletHorizontalSpacing()
            ),
            title = title,
            actionText = onMoreClick?.let { stringResource(StringIds.more) },
            onActionClick = onMoreClick
        )

        // The inset is set as contentPadding and not as padding, so cards can scroll through the
        // edge area while the first and last cards still rest in line with the title.
        LazyRow(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = AppTheme.spacing.spacing16),
            horizontalArrangement = Arrangement.spacedBy(AppTheme.spacing.spacing12),
            contentPadding = PaddingValues(
                horizontal = AppTheme.spacing.spacing24.orTabletHorizontalSpacing()
            )
        ) {
            // No key is given, so items are tracked by position; each show maps to one ShowCard,
            // and isPremium sets its emphasized look.
            items(items) { show ->
                ShowCard(
                    title = show.title,
                    imageUrl = show.image,
                    overlayImageUrl = show.stationImage,
                    duration = show.timeSinceUpdate,
                    emphasized = show.isPremium,
                    onClick = remember(onItemAction, show) {
                        {
                            // Remembered per callback and show, so the click lambda keeps the same
                            // instance across recompositions until onItemAction or this show
                            // changes.
                            onItemAction(show.entityId, show.showType)
                        }
                    },
                )
            }
        }
    }
}

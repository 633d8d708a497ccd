/*
 * Logs a card's impression when its page is the pager's current page and it is not yet marked
 * viewed.
 */
package com.cyrolio.audio.ui.foryou

import androidx.compose.foundation.pager.PagerState
import com.braze.models.cards.Card

suspend fun logCardImpressionIfVisible(
    pagerState: PagerState,
    index: Int,
    card: Card
) {

    if (pagerState.currentPage == index && !card.viewed) {
        // Setting viewed first makes later calls for this card skip logging.
        card.viewed = true
        card.logImpression()
    }
}

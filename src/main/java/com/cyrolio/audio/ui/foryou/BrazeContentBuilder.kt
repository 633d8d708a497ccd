package com.cyrolio.audio.ui.foryou

import com.braze.models.cards.Card

object BrazeContentBuilder {
    /**
     * Builds the BrazeContent block from [cards]: keeps cards with an image, orders them
     * newest-first, drops duplicates, then orders them by `priority` desc and keeps the first 10.
     * Returns null when [cards] is empty.
     */
    operator fun invoke(cards: List<Card>): ForYouSection.BrazeContent? {
        // A non-empty list with no usable images still returns a block, with empty items.
        if (cards.isEmpty()) return null
        return ForYouSection.BrazeContent(
            cards = cards
                .asSequence()
                .filter { getImageData(it)?.url?.isNotBlank() == true }
                .sortedWith(CreatedComparator())
                .distinctBy { it.id }
                .sortedWith(PriorityComparator())
                .take(10)
                .toList(),
        )
    }
}

/** The image a content card shows: its mobile background extra. */
private class ImageData(val url: String)

private fun getImageData(card: Card): ImageData? = card.extras["img_bg_mobile"]?.let(::ImageData)

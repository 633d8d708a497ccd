package com.cyrolio.audio.ui.foryou

import com.braze.models.cards.Card

/** Orders cards newest-first by [Card.created]. */
class CreatedComparator : Comparator<Card> {
    /**
     * The arguments are swapped to get descending order, so created 200 sorts before 100.
     */
    override fun compare(a: Card, b: Card): Int = compareValues(b.created, a.created)
}

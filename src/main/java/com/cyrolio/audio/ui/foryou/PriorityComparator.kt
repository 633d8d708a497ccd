package com.cyrolio.audio.ui.foryou

import com.braze.models.cards.Card

/** Orders cards by their `priority` extra, highest first; a missing or non-numeric value counts as 0. */
class PriorityComparator : Comparator<Card> {
    /**
     * The arguments are swapped for descending order, so priorities "3", missing and "x" sort as
     * 3, 0, 0.
     */
    override fun compare(a: Card, b: Card): Int = compareValues(
        b.extras["priority"]?.toIntOrNull() ?: 0,
        a.extras["priority"]?.toIntOrNull() ?: 0,
    )
}

/*
 * Acts on its argument according to the eventId it was given when constructed. Id 0 returns the
 * argument's key and id 1 its contentType, both read from a PodcastShowItem. Ids 2 to 28, and any
 * id outside 0 to 28, only cast the argument to the type each expects and return Unit. A null or
 * mismatched argument makes the cast throw.
 */
package com.cyrolio.audio.ui.podcasts

import com.cyrolio.audio.ui.search.SearchViewModel
import com.cyrolio.design.component.CalendarSpinnerDate
import com.cyrolio.domain.model.SearchType

class SearchEventHandler(private val eventId: Int) :
    Function1<Any?, Any?> {
    /**
     * The branch is chosen again on every call, but eventId is private and fixed, so each instance
     * always takes the same branch.
     */
    override fun invoke(it: Any?): Any? = when (eventId) {
        // The cast is made before key is read, so an argument of another type throws instead of
        // producing a value.
        0 -> (it as PodcastShowItem).key
        1 -> (it as PodcastShowItem).contentType
        // Ids 2 to 28 cycle through String, Boolean, calendar date, search result, search type and
        // suggestion checks; the value is discarded and only Unit is returned.
        2 -> { it as String; Unit }
        3 -> { it as CalendarSpinnerDate; Unit }
        4 -> { it as Boolean; Unit }
        5 -> { it as String; Unit }
        6 -> { it as SearchViewModel.SearchItem.Result; Unit }
        7 -> { it as SearchType; Unit }
        8 -> { it as SearchViewModel.SearchItem.Suggestion; Unit }
        9 -> { it as Boolean; Unit }
        10 -> { it as String; Unit }
        11 -> { it as SearchViewModel.SearchItem.Result; Unit }
        12 -> { it as SearchType; Unit }
        13 -> { it as SearchViewModel.SearchItem.Suggestion; Unit }
        14 -> { it as Boolean; Unit }
        15 -> { it as String; Unit }
        16 -> { it as SearchViewModel.SearchItem.Result; Unit }
        17 -> { it as SearchType; Unit }
        18 -> { it as SearchViewModel.SearchItem.Suggestion; Unit }
        19 -> { it as Boolean; Unit }
        20 -> { it as String; Unit }
        21 -> { it as String; Unit }
        22 -> { it as SearchViewModel.SearchItem.Result; Unit }
        23 -> { it as SearchType; Unit }
        24 -> { it as SearchViewModel.SearchItem.Suggestion; Unit }
        25 -> { it as Boolean; Unit }
        26 -> { it as SearchViewModel.SearchItem.Result; Unit }
        27 -> { it as SearchType; Unit }
        28 -> { it as SearchViewModel.SearchItem.Suggestion; Unit }
        else -> { it as String; Unit }
    }
}

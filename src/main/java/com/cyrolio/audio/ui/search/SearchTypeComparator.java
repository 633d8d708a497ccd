/*
 * Compares two SearchType values by the integer each gets from SearchScreenKt's type-order lookup,
 * boxing both and returning ComparableOrder.compareValues of the pair. Anything other than a
 * SearchType makes the cast throw.
 */
package com.cyrolio.audio.ui.search;

import com.cyrolio.domain.model.SearchType;

import java.util.Comparator;

import app.util.ComparableOrder;

// Orders search types by their display order
public final class SearchTypeComparator implements Comparator {

    public SearchTypeComparator() {
    }

    @Override // java.util.Comparator
    public final int compare(Object t, Object t2) {
        int typeOrder;
        int typeOrder2;
        typeOrder = SearchScreenKt._access$getTypeOrder((SearchType) t);
        Integer numValueOf = Integer.valueOf(typeOrder);
        typeOrder2 = SearchScreenKt._access$getTypeOrder((SearchType) t2);
        return ComparableOrder.compareValues(numValueOf, Integer.valueOf(typeOrder2));
    }

    public SearchTypeComparator(int i) {
    }
}

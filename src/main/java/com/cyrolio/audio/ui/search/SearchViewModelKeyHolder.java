package com.cyrolio.audio.ui.search;

/**
 * Same string as the alias class. Keep both in step when renaming.
 */
public final class SearchViewModelKeyHolder {
    // Class name used as the key of a lazily keyed view model map
    public static String lazyClassKeyName = "com.cyrolio.audio.ui.search.SearchViewModel";
}

package com.cyrolio.audio.ui.main;

// Class key used to look up the view model lazily.
public final class MaxiPlayerViewModelKeyCopy {
    /**
     * Same literal as MaxiPlayerViewModelKey; the two must change together if the class moves.
     */
    public static String lazyClassKeyName = "com.cyrolio.audio.ui.main.MaxiPlayerViewModel";
}

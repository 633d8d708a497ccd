package com.cyrolio.audio.ui.mylibrary.shows;

/**
 * Holds the key under which the view model class is looked up.
 */
public final class SubscriptionsViewModelKeyHolder {
    /**
     * This equals MySubscriptionsViewModel's fully qualified name. Update it if that class moves.
     */
    public static String lazyClassKeyName = "com.cyrolio.audio.ui.mylibrary.shows.MySubscriptionsViewModel";
}

package com.cyrolio.audio.ui.mylibrary.shows;

/**
 * Holds the key under which the view model class is looked up.
 */
public final class SubscriptionsViewModelKeyHolderCopy {
    /**
     * This is the same value as in SubscriptionsViewModelKeyHolder. Both must follow the view
     * model's qualified name.
     */
    public static String lazyClassKeyName = "com.cyrolio.audio.ui.mylibrary.shows.MySubscriptionsViewModel";
}

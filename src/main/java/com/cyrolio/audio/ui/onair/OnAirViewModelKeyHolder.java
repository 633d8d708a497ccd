package com.cyrolio.audio.ui.onair;

// Holds the view model's class name as a lookup key.
public final class OnAirViewModelKeyHolder {
    /**
     * Equals the fully qualified name of the view model class; keep it in step if that class is
     * renamed or moved.
     */
    public static String lazyClassKeyName = "com.cyrolio.audio.ui.onair.OnAirViewModel";
}

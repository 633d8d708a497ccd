package com.cyrolio.audio.ui.analytics;

/**
 * Holds the class name used as a lazy map key.
 */
public final class AnalyticsKeyHolder {
    /**
     * This is a plain string, not a class reference, so the compiler won't catch a rename or move
     * of the named class.
     */
    public static String lazyClassKeyName = "com.cyrolio.audio.ui.analytics.AnalyticsViewModel";
}

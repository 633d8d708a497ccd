package com.cyrolio.audio.ui.analytics;

/**
 * Holds the class name used as a lazy map key.
 */
public final class AnalyticsKeyHolderAlt {
    /**
     * Holds the same text as AnalyticsKeyHolder, but the two fields are not linked. A change to
     * one does not reach the other.
     */
    public static String lazyClassKeyName = "com.cyrolio.audio.ui.analytics.AnalyticsViewModel";
}

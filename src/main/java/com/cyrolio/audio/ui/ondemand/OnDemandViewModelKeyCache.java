/*
 * Holds OnDemandViewModel's fully qualified class name in a mutable static string.
 */
package com.cyrolio.audio.ui.ondemand;

public final class OnDemandViewModelKeyCache {
    public static String lazyClassKeyName = "com.cyrolio.audio.ui.ondemand.OnDemandViewModel";
}

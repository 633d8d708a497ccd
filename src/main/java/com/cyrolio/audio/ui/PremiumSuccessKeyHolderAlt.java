package com.cyrolio.audio.ui;

/**
 * Holds the class name used as a lazy map key.
 */
public final class PremiumSuccessKeyHolderAlt {
    /**
     * Holds the same text as PremiumSuccessKeyHolder, but the two fields are not linked. A change
     * to one does not reach the other.
     */
    public static String lazyClassKeyName = "com.cyrolio.audio.ui.PremiumSuccessScreenViewModel";
}

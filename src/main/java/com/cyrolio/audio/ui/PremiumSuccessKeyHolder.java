package com.cyrolio.audio.ui;

/**
 * Holds the class name used as a lazy map key.
 */
public final class PremiumSuccessKeyHolder {
    /**
     * This is a plain string, not a class reference, so the compiler won't catch a rename or move
     * of that class.
     */
    public static String lazyClassKeyName = "com.cyrolio.audio.ui.PremiumSuccessScreenViewModel";
}

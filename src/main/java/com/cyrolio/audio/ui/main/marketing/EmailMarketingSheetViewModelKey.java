package com.cyrolio.audio.ui.main.marketing;

// Class key used to look up the view model lazily.
public final class EmailMarketingSheetViewModelKey {
    /**
     * Must equal the view model's fully qualified class name; the compiler does not tie this
     * literal to the class.
     */
    public static String lazyClassKeyName = "com.cyrolio.audio.ui.main.marketing.EmailMarketingSheetViewModel";
}

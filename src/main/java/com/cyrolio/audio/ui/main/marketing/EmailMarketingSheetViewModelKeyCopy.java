package com.cyrolio.audio.ui.main.marketing;

// Class key used to look up the view model lazily.
public final class EmailMarketingSheetViewModelKeyCopy {
    /**
     * Same literal as EmailMarketingSheetViewModelKey; the two must change together.
     */
    public static String lazyClassKeyName = "com.cyrolio.audio.ui.main.marketing.EmailMarketingSheetViewModel";
}

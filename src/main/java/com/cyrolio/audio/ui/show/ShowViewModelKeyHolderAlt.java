/*
 * Holds the same ShowViewModel class-name key string as ShowViewModelKeyHolder, also non-final.
 */
package com.cyrolio.audio.ui.show;

public final class ShowViewModelKeyHolderAlt {
   public static String lazyClassKeyName = "com.cyrolio.audio.ui.show.ShowViewModel";
}

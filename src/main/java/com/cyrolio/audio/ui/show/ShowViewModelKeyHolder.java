/*
 * Exposes the fully qualified ShowViewModel class name as a mutable static key string.
 */
package com.cyrolio.audio.ui.show;

public final class ShowViewModelKeyHolder {
   public static String lazyClassKeyName = "com.cyrolio.audio.ui.show.ShowViewModel";
}

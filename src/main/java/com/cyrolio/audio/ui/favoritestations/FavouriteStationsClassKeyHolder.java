/*
 * Holds the fully qualified view model class name as a lookup key string.
 */
package com.cyrolio.audio.ui.favoritestations;

public final class FavouriteStationsClassKeyHolder {
    public static String lazyClassKeyName = "com.cyrolio.audio.ui.favoritestations.FavouriteStationsViewModel";
}

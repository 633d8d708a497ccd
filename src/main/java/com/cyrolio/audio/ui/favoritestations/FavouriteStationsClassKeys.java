/*
 * Exposes the same view model class name as a static, non-final key string.
 */
package com.cyrolio.audio.ui.favoritestations;

public final class FavouriteStationsClassKeys {
    public static String lazyClassKeyName = "com.cyrolio.audio.ui.favoritestations.FavouriteStationsViewModel";
}

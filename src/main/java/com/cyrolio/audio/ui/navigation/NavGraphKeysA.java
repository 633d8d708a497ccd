/*
 * Stores the fully qualified root navigation view-model class name as a string key.
 */
package com.cyrolio.audio.ui.navigation;

public final class NavGraphKeysA {

    public static String lazyClassKeyName = "com.cyrolio.audio.ui.navigation.RootNavGraphViewModel";
}

/*
 * Stores the same root view-model class name string, used as a key.
 */
package com.cyrolio.audio.ui.navigation;

public final class NavGraphKeysB {

    public static String lazyClassKeyName = "com.cyrolio.audio.ui.navigation.RootNavGraphViewModel";
}

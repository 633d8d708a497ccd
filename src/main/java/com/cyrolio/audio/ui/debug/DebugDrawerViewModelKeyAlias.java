/*
 * Holds the fully qualified name of DebugDrawerViewModel in a public static string that is not
 * final.
 */
package com.cyrolio.audio.ui.debug;

public final class DebugDrawerViewModelKeyAlias {
    public static String lazyClassKeyName = "com.cyrolio.audio.ui.debug.DebugDrawerViewModel";
}

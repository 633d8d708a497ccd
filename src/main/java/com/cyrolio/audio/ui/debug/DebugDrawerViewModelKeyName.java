/*
 * Exposes the same DebugDrawerViewModel class name in a public static string that is not final.
 */
package com.cyrolio.audio.ui.debug;

public final class DebugDrawerViewModelKeyName {
    public static String lazyClassKeyName = "com.cyrolio.audio.ui.debug.DebugDrawerViewModel";
}

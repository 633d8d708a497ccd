/*
 * Exposes the same class-name string as MainViewModelKeyAlias, in its own static field set by the
 * static initializer.
 */
package com.cyrolio.audio;

public final class MainViewModelKeyHolder {
    public static String lazyClassKeyName;

    static {
        lazyClassKeyName = "com.cyrolio.audio.MainViewModel";
    }
}

/*
 * Exposes one class-name string, assigned once in the static initializer; the activity component's
 * view-model key map reads it.
 */
package com.cyrolio.audio;

public final class MainViewModelKeyAlias {
    public static String lazyClassKeyName;

    static {
        lazyClassKeyName = "com.cyrolio.audio.MainViewModel";
    }
}

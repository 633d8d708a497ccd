package com.cyrolio.audio.ui.main.sleeptimer;

// Class key used to look up the view model lazily.
public final class SleepTimerLazyKey {
    /**
     * Must match the qualified class name as written; the compiler does not tie this literal to
     * the class.
     */
    public static String lazyClassKeyName = "com.cyrolio.audio.ui.main.sleeptimer.SleepTimerViewModel";
}

package com.cyrolio.audio.ui.main.sleeptimer;

// Class key used to look up the view model lazily.
public final class SleepTimerLazyKeyCopy {
    /**
     * Same literal as SleepTimerLazyKey; the two must change together.
     */
    public static String lazyClassKeyName = "com.cyrolio.audio.ui.main.sleeptimer.SleepTimerViewModel";
}

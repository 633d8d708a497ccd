package com.cyrolio.audio.ui.main;

// Class key used to look up the view model lazily.
public final class MainScreenViewModelKey {
    public static String lazyClassKeyName = "com.cyrolio.audio.ui.main.MainScreenViewModel";
}

package com.cyrolio.audio.ui.mylibrary;

public final class MyLibraryViewModelKeys {
    /**
     * Must equal MyLibraryViewModel's fully qualified name. Renaming or moving that class leaves
     * it stale.
     */
    public static String lazyClassKeyName = "com.cyrolio.audio.ui.mylibrary.MyLibraryViewModel";
}

package com.cyrolio.audio.ui.mylibrary;

public final class MyLibraryViewModelKeyHolder {
    /**
     * Same key as MyLibraryViewModelKeys. Keep both strings identical to the class name.
     */
    public static String lazyClassKeyName = "com.cyrolio.audio.ui.mylibrary.MyLibraryViewModel";
}

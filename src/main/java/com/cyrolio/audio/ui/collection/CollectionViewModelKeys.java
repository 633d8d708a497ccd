/*
 * Exposes the CollectionScreenViewModel class name as a public, non-final static string.
 */
package com.cyrolio.audio.ui.collection;

public final class CollectionViewModelKeys {
    public static String lazyClassKeyName = "com.cyrolio.audio.ui.collection.CollectionScreenViewModel";
}

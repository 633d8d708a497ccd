/*
 * Carries the same class-name string as CollectionViewModelKeys in a separate non-final static
 * field.
 */
package com.cyrolio.audio.ui.collection;

public final class CollectionViewModelKeysAlt {
    public static String lazyClassKeyName = "com.cyrolio.audio.ui.collection.CollectionScreenViewModel";
}

/*
 * Holds the ordered list of bottom navigation tab objects. The list is built once when the class
 * is initialised, and the getter returns that same list.
 */
package com.cyrolio.audio.ui.navigation;

import java.util.List;

import kotlin.collections.CollectionsKt;

public abstract class BottomNavItemsKt {
    public static final List<BottomNavItem> bottomNavItems;

    static {
        ForYouTab forYouTab = ForYouTab.INSTANCE;
        bottomNavItems = CollectionsKt.listOf(new BottomNavItem[]{forYouTab, OnAirTab.INSTANCE, OnDemandTab.INSTANCE, Podcasts.INSTANCE, Search.INSTANCE});
    }

    /**
     * Returns the list built in the static initialiser, so every caller shares one instance.
     */
    public static final List<BottomNavItem> getBottomNavItems() {
        return bottomNavItems;
    }
}

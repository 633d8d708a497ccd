/*
 * Holds one shared instance with no members, reachable through INSTANCE.
 */
package com.cyrolio.data.db.dao;

public final class RecentSearchesDaoCompanion {
    public static final RecentSearchesDaoCompanion INSTANCE = new RecentSearchesDaoCompanion();
}

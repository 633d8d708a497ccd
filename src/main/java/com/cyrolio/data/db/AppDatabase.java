/*
 * Declares the Room database as an abstract class with one accessor per DAO, six in all, and nests
 * two auto-migration specs that override no callbacks.
 */
package com.cyrolio.data.db;

import androidx.room.RoomDatabase;
import androidx.room.migration.AutoMigrationSpec;

import com.cyrolio.data.db.dao.ListeningProgressDao;
import com.cyrolio.data.db.dao.PreferencesDao;
import com.cyrolio.data.db.dao.RecentSearchesDao;
import com.cyrolio.data.db.dao.StationSplitDao;
import com.cyrolio.data.db.dao.SubscriptionsDao;
import com.cyrolio.data.db.dao.UserDao;

public abstract class AppDatabase extends RoomDatabase {
    public abstract ListeningProgressDao listeningProgressDao();

    public abstract PreferencesDao preferencesDao();

    public abstract RecentSearchesDao recentSearchesDao();

    public abstract StationSplitDao stationSplitDao();

    public abstract SubscriptionsDao subscriptionsDao();

    public abstract UserDao userDao();

    /**
     * Both constructors leave the spec empty; the int argument is accepted but not stored, so
     * either form yields the same spec.
     */
    public static final class LegacyMigrationSpec implements AutoMigrationSpec {
        public LegacyMigrationSpec() {
        }

        public LegacyMigrationSpec(int ignored) {
        }
    }

    /**
     * Same shape as LegacyMigrationSpec, with no migration callbacks overridden.
     */
    public static final class PreviousMigrationSpec implements AutoMigrationSpec {
        public PreviousMigrationSpec() {
        }

        public PreviousMigrationSpec(int ignored) {
        }
    }
}

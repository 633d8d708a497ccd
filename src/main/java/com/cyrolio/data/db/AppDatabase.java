package com.cyrolio.data.db;

import androidx.room.RoomDatabase;

import com.cyrolio.data.db.dao.ListeningProgressDao;
import com.cyrolio.data.db.dao.PreferenceDao;
import com.cyrolio.data.db.dao.RecentSearchesDao;
import com.cyrolio.data.db.dao.StationSplitDao;
import com.cyrolio.data.db.dao.SubscriptionDao;
import com.cyrolio.data.db.dao.UserDao;

import db.migration.MigrationCallback;

/**
 * Each abstract accessor returns one DAO; a concrete subclass supplies the bodies.
 */
public abstract class AppDatabase extends RoomDatabase {
    public abstract ListeningProgressDao listeningProgressDao();

    public abstract PreferenceDao preferencesDao();

    public abstract RecentSearchesDao recentSearchesDao();

    public abstract StationSplitDao stationSplitDao();

    public abstract SubscriptionDao subscriptionsDao();

    public abstract UserDao userDao();

    /**
     * Both constructors build the same spec with no state; the int argument is never read.
     */
    public static final class LegacyMigrationSpec implements MigrationCallback {
        public LegacyMigrationSpec() {
        }

        public LegacyMigrationSpec(int ignored) {
        }
    }

    /**
     * Same shape as LegacyMigrationSpec: no state, and the int argument is ignored.
     */
    public static final class PreviousMigrationSpec implements MigrationCallback {
        public PreviousMigrationSpec() {
        }

        public PreviousMigrationSpec(int ignored) {
        }
    }
}

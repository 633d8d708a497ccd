/*
 * Builds, opens and checks the on-disk schema of a Room database with two tables, `events` and
 * `sessions`, by acting as the delegate Room's open helper calls. Room calls `createAllTables` on
 * a fresh file and `onCreate`/`onOpen` at those lifecycle points. `onValidateSchema` compares the
 * live tables with the expected layout and reports the first mismatch. The create statements and
 * the expected `TableInfo` values describe the same columns and indexes, so a change to one must
 * be matched in the other or validation fails.
 */
package app.rad.store;

import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.obleno.core.podcast.internal.rad.db.RadEventDatabase_Impl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

public final class RadDatabaseCallback extends RoomOpenHelper.Delegate {
    public final RadEventDatabase_Impl database;

    public RadDatabaseCallback(RadEventDatabase_Impl db_Impl) {
        // Schema version 1 is the number Room's open helper compares with the version stored in
        // the file to decide whether a migration has to run.
        super(1);
        this.database = db_Impl;
    }

    @Override
    public void onPreMigrate(SupportSQLiteDatabase db) {
        // Room's helper removes the full-text-search sync triggers before migration steps run;
        // this schema declares no FTS tables.
        DBUtil.dropFtsSyncTriggers(db);
    }

    @Override
    public void onPostMigrate(SupportSQLiteDatabase db) {
    }

    @Override
    public void onCreate(SupportSQLiteDatabase db) {
        // Forwarding is skipped entirely when the list is null; otherwise each entry receives
        // `onCreate` with the same freshly created database, in list order.
        List<RoomDatabase.Callback> callbacks = this.database.j;
        if (callbacks != null) {
            for (RoomDatabase.Callback callback : callbacks) {
                callback.onCreate(db);
            }
        }
    }

    @Override
    public void onOpen(SupportSQLiteDatabase db) {
        // Both steps on the owner run before the callback loop, so any callback's `onOpen` runs
        // after the owner has been handed `db`.
        this.database.d = db;
        this.database.d(db);
        List<RoomDatabase.Callback> callbacks = this.database.j;
        if (callbacks != null) {
            for (RoomDatabase.Callback callback : callbacks) {
                callback.onOpen(db);
            }
        }
    }

    @Override
    public void createAllTables(SupportSQLiteDatabase db) {
        // Every column is NOT NULL and `id` is AUTOINCREMENT, so SQLite assigns ids that are never
        // reused, even after rows are deleted.
        db.execSQL("CREATE TABLE IF NOT EXISTS `events` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `sessionId` TEXT NOT NULL, `trackingUrl` TEXT NOT NULL, `eventTime` TEXT NOT NULL, `triggerTimestamp` INTEGER NOT NULL, `topLevelParams` TEXT NOT NULL, `customParams` TEXT NOT NULL, `lockedTimestamp` INTEGER NOT NULL)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_events_sessionId` ON `events` (`sessionId`)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_events_triggerTimestamp` ON `events` (`triggerTimestamp`)");
        // `podcastUrl` is the primary key, so the table holds at most one session per podcast URL.
        db.execSQL("CREATE TABLE IF NOT EXISTS `sessions` (`podcastUrl` TEXT NOT NULL, `sessionId` TEXT NOT NULL, `timestamp` INTEGER NOT NULL, `lastread` INTEGER NOT NULL, PRIMARY KEY(`podcastUrl`))");
        // `INSERT OR REPLACE` with the fixed id 42 keeps exactly one row; Room reads the stored
        // identity hash back on open to check that the file matches this schema.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '0c14e7400baf7014368a26628922227b')");
    }

    @Override
    public void dropAllTables(SupportSQLiteDatabase db) {
        // Both tables are dropped before the callback list is walked, so any failure in the loop
        // comes after the tables are gone.
        db.execSQL("DROP TABLE IF EXISTS `events`");
        db.execSQL("DROP TABLE IF EXISTS `sessions`");
        List<RoomDatabase.Callback> callbacks = this.database.j;
        if (callbacks != null) {
            // only null-checks each registered callback
            for (RoomDatabase.Callback callback : callbacks) {
                callback.getClass();
            }
        }
    }

    @Override
    public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
        // Column arguments are name, declared type, not-null flag, primary key position (1 for
        // `id`, 0 for the rest), default value and how the column was created.
        HashMap<String, TableInfo.Column> _columnsEvents = new HashMap(8);
        _columnsEvents.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsEvents.put("sessionId", new TableInfo.Column("sessionId", "TEXT", true, 0, null, 1));
        _columnsEvents.put("trackingUrl", new TableInfo.Column("trackingUrl", "TEXT", true, 0, null, 1));
        _columnsEvents.put("eventTime", new TableInfo.Column("eventTime", "TEXT", true, 0, null, 1));
        _columnsEvents.put("triggerTimestamp", new TableInfo.Column("triggerTimestamp", "INTEGER", true, 0, null, 1));
        _columnsEvents.put("topLevelParams", new TableInfo.Column("topLevelParams", "TEXT", true, 0, null, 1));
        _columnsEvents.put("customParams", new TableInfo.Column("customParams", "TEXT", true, 0, null, 1));
        _columnsEvents.put("lockedTimestamp", new TableInfo.Column("lockedTimestamp", "INTEGER", true, 0, null, 1));
        HashSet<TableInfo.ForeignKey> _foreignKeysEvents = new HashSet(0);
        HashSet<TableInfo.Index> _indicesEvents = new HashSet(2);
        _indicesEvents.add(new TableInfo.Index("index_events_sessionId", false, Arrays.asList("sessionId"), Arrays.asList("ASC")));
        _indicesEvents.add(new TableInfo.Index("index_events_triggerTimestamp", false, Arrays.asList("triggerTimestamp"), Arrays.asList("ASC")));
        TableInfo _infoEvents = new TableInfo("events", _columnsEvents, _foreignKeysEvents, _indicesEvents);
        // The expected table, including both indexes, is compared with what SQLite reports for
        // `events`; any difference returns an invalid result whose message prints both sides.
        TableInfo _existingEvents = TableInfo.Companion.read(db, "events");
        if (!_infoEvents.equals(_existingEvents)) {
            return new RoomOpenHelper.ValidationResult(false, "events(com.obleno.core.podcast.internal.rad.db.EventModel).\n Expected:\n" + _infoEvents + "\n Found:\n" + _existingEvents);
        } else {
            // `sessions` is checked only when `events` already matched, so at most one mismatch
            // message is produced per call.
            HashMap<String, TableInfo.Column> _columnsSessions = new HashMap(4);
            _columnsSessions.put("podcastUrl", new TableInfo.Column("podcastUrl", "TEXT", true, 1, null, 1));
            _columnsSessions.put("sessionId", new TableInfo.Column("sessionId", "TEXT", true, 0, null, 1));
            _columnsSessions.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 0, null, 1));
            _columnsSessions.put("lastread", new TableInfo.Column("lastread", "INTEGER", true, 0, null, 1));
            HashSet<TableInfo.ForeignKey> _foreignKeysSessions = new HashSet(0);
            HashSet<TableInfo.Index> _indicesSessions = new HashSet(0);
            TableInfo _infoSessions = new TableInfo("sessions", _columnsSessions, _foreignKeysSessions, _indicesSessions);
            TableInfo _existingSessions = TableInfo.Companion.read(db, "sessions");
            if (!_infoSessions.equals(_existingSessions)) {
                return new RoomOpenHelper.ValidationResult(false, "sessions(com.obleno.core.podcast.internal.rad.db.SessionModel).\n Expected:\n" + _infoSessions + "\n Found:\n" + _existingSessions);
            } else {
                // Valid only when both tables matched; no message is attached.
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }
    }
}

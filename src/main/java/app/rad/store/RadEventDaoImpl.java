/*
 * Reads and writes event and session rows of the Room database for the `RadEventDao` interface.
 * Single-row insert, update and delete go through adapter objects built once in the constructor.
 * Bulk unlock and delete operations reuse shared prepared statements that are acquired per call
 * and released in `finally`. Each write method first asserts it is not inside a suspending
 * transaction, then runs inside a transaction committed only when no exception is thrown. Read
 * methods bind arguments to a pooled query, walk the cursor into model objects, and close the
 * cursor and release the query even when mapping throws.
 */
package app.rad.store;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.obleno.core.podcast.internal.rad.db.EventModel;
import com.obleno.core.podcast.internal.rad.db.SessionModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class RadEventDaoImpl implements RadEventDao {
    /**
     * Shared by every adapter and query below; all transactions and statements in this class go
     * through it.
     */
    public final RoomDatabase database;

    public final SessionInsertAdapter sessionInsertAdapter;

    public final EventInsertAdapter eventInsertAdapter;

    public final SessionDeleteAdapter sessionDeleteAdapter;

    public final EventDeleteAdapter eventDeleteAdapter;

    public final SessionUpdateAdapter sessionUpdateAdapter;

    public final EventUpdateAdapter eventUpdateAdapter;

    /**
     * The five statement holders below are used by acquire/release pairs in the bulk methods, so
     * one holder's statement serves repeated calls.
     */
    public final UnlockEventsQuery unlockEventsQuery;

    public final OlderEventsDeleteQuery olderEventsDeleteQuery;

    public final OlderSessionsDeleteQuery olderSessionsDeleteQuery;

    public final AllSessionsDeleteQuery allSessionsDeleteQuery;

    public final AllEventsDeleteQuery allEventsDeleteQuery;

    /**
     * Each helper is built once against the same database, so every write goes through the same
     * database.
     */
    public RadEventDaoImpl(RoomDatabase database) {
        this.database = database;
        this.sessionInsertAdapter = new SessionInsertAdapter(database, 0);
        this.eventInsertAdapter = new EventInsertAdapter(database, 0);
        this.sessionDeleteAdapter = new SessionDeleteAdapter(database, 0);
        this.eventDeleteAdapter = new EventDeleteAdapter(database, 0);
        this.sessionUpdateAdapter = new SessionUpdateAdapter(database, 0);
        this.eventUpdateAdapter = new EventUpdateAdapter(database, 0);
        this.unlockEventsQuery = new UnlockEventsQuery(database, 0);
        this.olderEventsDeleteQuery = new OlderEventsDeleteQuery(database, 0);
        this.olderSessionsDeleteQuery = new OlderSessionsDeleteQuery(database, 0);
        this.allSessionsDeleteQuery = new AllSessionsDeleteQuery(database, 0);
        this.allEventsDeleteQuery = new AllEventsDeleteQuery(database, 0);
    }

    /**
     * None of the models needs a type converter; every column maps straight to `int`, `long` or
     * `String`.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override
    public void insert(SessionModel session) {
        // The check comes before `beginTransaction`, so a call from inside a suspending
        // transaction throws before any write starts.
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            this.sessionInsertAdapter.insert(session);
            // If the adapter throws, this line is skipped and `endTransaction` rolls the insert
            // back.
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public void insert(EventModel event) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            this.eventInsertAdapter.insert(event);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    /**
     * Same transaction pattern as the inserts; the adapter decides which row matches the given
     * session.
     */
    @Override
    public void delete(SessionModel session) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            this.sessionDeleteAdapter.handle(session);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public void delete(EventModel event) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            this.eventDeleteAdapter.handle(event);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    /**
     * Runs in its own transaction, so a failed update leaves the session row as it was.
     */
    @Override
    public void update(SessionModel session) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            this.sessionUpdateAdapter.handle(session);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public void update(EventModel event) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            this.eventUpdateAdapter.handle(event);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    /**
     * The statement is acquired before the transaction and released in the outer `finally`, so it
     * returns to its holder even when the update or commit throws.
     */
    @Override
    public void unlockEvents() {
        this.database.assertNotSuspendingTransaction();
        SupportSQLiteStatement _stmt = this.unlockEventsQuery.acquire();
        try {
            this.database.beginTransaction();
            try {
                _stmt.executeUpdateDelete();
                this.database.setTransactionSuccessful();
            } finally {
                this.database.endTransaction();
            }
        } finally {
            this.unlockEventsQuery.release(_stmt);
        }
    }

    /**
     * Arguments are bound before the `try`, in parameter order: `unlockedSince` fills placeholder
     * 1 and `before` fills placeholder 2.
     */
    @Override
    public void deleteOlderEvents(long unlockedSince, long before) {
        this.database.assertNotSuspendingTransaction();
        SupportSQLiteStatement _stmt = this.olderEventsDeleteQuery.acquire();
        _stmt.bindLong(1, unlockedSince);
        _stmt.bindLong(2, before);
        try {
            this.database.beginTransaction();
            try {
                _stmt.executeUpdateDelete();
                this.database.setTransactionSuccessful();
            } finally {
                this.database.endTransaction();
            }
        } finally {
            this.olderEventsDeleteQuery.release(_stmt);
        }
    }

    /**
     * `olderThan` binds to placeholder 1 and `mustHaveNoEvents` to placeholder 2; swapping the two
     * would swap their roles in the shared statement.
     */
    @Override
    public void deleteOlderSessions(long olderThan, long mustHaveNoEvents) {
        this.database.assertNotSuspendingTransaction();
        SupportSQLiteStatement _stmt = this.olderSessionsDeleteQuery.acquire();
        _stmt.bindLong(1, olderThan);
        _stmt.bindLong(2, mustHaveNoEvents);
        try {
            this.database.beginTransaction();
            try {
                _stmt.executeUpdateDelete();
                this.database.setTransactionSuccessful();
            } finally {
                this.database.endTransaction();
            }
        } finally {
            this.olderSessionsDeleteQuery.release(_stmt);
        }
    }

    /**
     * No arguments are bound; the statement runs as is inside its own transaction.
     */
    @Override
    public void deleteAllSessions() {
        this.database.assertNotSuspendingTransaction();
        SupportSQLiteStatement _stmt = this.allSessionsDeleteQuery.acquire();
        try {
            this.database.beginTransaction();
            try {
                _stmt.executeUpdateDelete();
                this.database.setTransactionSuccessful();
            } finally {
                this.database.endTransaction();
            }
        } finally {
            this.allSessionsDeleteQuery.release(_stmt);
        }
    }

    /**
     * Same acquire, transaction, release order as `deleteAllSessions`; both tables are left
     * untouched by each other's clear.
     */
    @Override
    public void deleteAllEvents() {
        this.database.assertNotSuspendingTransaction();
        SupportSQLiteStatement _stmt = this.allEventsDeleteQuery.acquire();
        try {
            this.database.beginTransaction();
            try {
                _stmt.executeUpdateDelete();
                this.database.setTransactionSuccessful();
            } finally {
                this.database.endTransaction();
            }
        } finally {
            this.allEventsDeleteQuery.release(_stmt);
        }
    }

    /**
     * The SQL is built per call because the number of ids varies; for ids [4, 9, 12] it becomes
     * `DELETE FROM events WHERE id IN (?,?,?)` with 4, 9 and 12 bound at indexes 1 to 3.
     */
    @Override
    public void deleteEventsFromList(List<Integer> eventIds) {
        this.database.assertNotSuspendingTransaction();
        StringBuilder _stringBuilder = new StringBuilder();
        _stringBuilder.append("DELETE FROM events WHERE id IN (");
        // one bind placeholder per id
        StringUtil.appendPlaceholders(_stringBuilder, eventIds.size());
        _stringBuilder.append(")");
        String _sql = _stringBuilder.toString();
        // A new statement is compiled for each call and is not taken from or returned to a holder,
        // unlike the fixed-size deletes above.
        SupportSQLiteStatement _stmt = this.database.compileStatement(_sql);
        int _argIndex = 1;
        for (Integer _item : eventIds) {
            // A null id is bound as SQL NULL, and `id IN (NULL)` is never true, so a null entry
            // deletes nothing.
            if (_item == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindLong(_argIndex, _item);
            }
            _argIndex++;
        }
        // The list is turned into bound values before the transaction starts, so a failure while
        // binding never opens a transaction.
        this.database.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public List<EventModel> getAllEvents() {
        // `WHERE 1` is always true, so every row is returned; with no ORDER BY the row order is
        // whatever SQLite produces.
        RoomSQLiteQuery _statement = RoomSQLiteQuery.Companion.acquire("SELECT * FROM events WHERE 1", 0);
        this.database.assertNotSuspendingTransaction();

        Cursor _cursor = DBUtil.query(this.database, _statement, false, null);
        try {
            // Indexes are looked up by name once, before the loop; a missing column throws here
            // instead of inside the loop.
            int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            int _cursorIndexOfSessionId = CursorUtil.getColumnIndexOrThrow(_cursor, "sessionId");
            int _cursorIndexOfTrackingUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "trackingUrl");
            int _cursorIndexOfEventTime = CursorUtil.getColumnIndexOrThrow(_cursor, "eventTime");
            int _cursorIndexOfTriggerTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "triggerTimestamp");
            int _cursorIndexOfTopLevelParams = CursorUtil.getColumnIndexOrThrow(_cursor, "topLevelParams");
            int _cursorIndexOfCustomParams = CursorUtil.getColumnIndexOrThrow(_cursor, "customParams");
            int _cursorIndexOfLockedTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "lockedTimestamp");
            // The list is presized from the cursor's row count, so an empty table gives an empty
            // list, never null.
            List<EventModel> _result = new ArrayList<>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                EventModel _item1;
                int _tmpId = _cursor.getInt(_cursorIndexOfId);
                String _tmpSessionId;
                // The schema marks these text columns NOT NULL, but each read still maps SQL NULL
                // to a Java null rather than calling `getString` on it.
                if (_cursor.isNull(_cursorIndexOfSessionId)) {
                    _tmpSessionId = null;
                } else {
                    _tmpSessionId = _cursor.getString(_cursorIndexOfSessionId);
                }
                String _tmpTrackingUrl;
                if (_cursor.isNull(_cursorIndexOfTrackingUrl)) {
                    _tmpTrackingUrl = null;
                } else {
                    _tmpTrackingUrl = _cursor.getString(_cursorIndexOfTrackingUrl);
                }
                String _tmpEventTime;
                if (_cursor.isNull(_cursorIndexOfEventTime)) {
                    _tmpEventTime = null;
                } else {
                    _tmpEventTime = _cursor.getString(_cursorIndexOfEventTime);
                }
                long _tmpTriggerTimestamp = _cursor.getLong(_cursorIndexOfTriggerTimestamp);
                String _tmpTopLevelParams;
                if (_cursor.isNull(_cursorIndexOfTopLevelParams)) {
                    _tmpTopLevelParams = null;
                } else {
                    _tmpTopLevelParams = _cursor.getString(_cursorIndexOfTopLevelParams);
                }
                String _tmpCustomParams;
                if (_cursor.isNull(_cursorIndexOfCustomParams)) {
                    _tmpCustomParams = null;
                } else {
                    _tmpCustomParams = _cursor.getString(_cursorIndexOfCustomParams);
                }
                long _tmpLockedTimestamp = _cursor.getLong(_cursorIndexOfLockedTimestamp);
                _item1 = new EventModel(_tmpId, _tmpSessionId, _tmpTrackingUrl, _tmpEventTime, _tmpTriggerTimestamp, _tmpTopLevelParams, _tmpCustomParams, _tmpLockedTimestamp);
                _result.add(_item1);
            }
            return _result;
        } finally {
            // The cursor is closed before the pooled query is released, and both happen even when
            // mapping a row throws.
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public List<SessionModel> getAllSessions() {
        // Returns every session row, at most one per podcast URL because of the primary key.
        RoomSQLiteQuery _statement = RoomSQLiteQuery.Companion.acquire("SELECT * FROM sessions WHERE 1", 0);
        this.database.assertNotSuspendingTransaction();

        Cursor _cursor = DBUtil.query(this.database, _statement, false, null);
        try {
            int _cursorIndexOfPodcastUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "podcastUrl");
            int _cursorIndexOfSessionId = CursorUtil.getColumnIndexOrThrow(_cursor, "sessionId");
            int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
            int _cursorIndexOfLastread = CursorUtil.getColumnIndexOrThrow(_cursor, "lastread");
            // Each row becomes a `SessionModel` built from the four columns in table order.
            List<SessionModel> _result = new ArrayList<>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                SessionModel _item;
                String _tmpPodcastUrl;
                if (_cursor.isNull(_cursorIndexOfPodcastUrl)) {
                    _tmpPodcastUrl = null;
                } else {
                    _tmpPodcastUrl = _cursor.getString(_cursorIndexOfPodcastUrl);
                }
                String _tmpSessionId;
                if (_cursor.isNull(_cursorIndexOfSessionId)) {
                    _tmpSessionId = null;
                } else {
                    _tmpSessionId = _cursor.getString(_cursorIndexOfSessionId);
                }
                long _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
                long _tmpLastread = _cursor.getLong(_cursorIndexOfLastread);
                _item = new SessionModel(_tmpPodcastUrl, _tmpSessionId, _tmpTimestamp, _tmpLastread);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Returns null when no row matches; because `podcastUrl` is the primary key there is never
     * more than one match.
     */
    @Override
    public SessionModel findSession(String podcastUrl) {
        RoomSQLiteQuery _statement = RoomSQLiteQuery.Companion.acquire("SELECT * FROM sessions WHERE podcastUrl=?", 1);
        // A null URL is bound as NULL, and `podcastUrl=NULL` never matches, so a null argument
        // always yields null.
        if (podcastUrl == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, podcastUrl);
        }
        // Binding happens before the transaction check, so a failed check leaves the acquired
        // query unreleased in this path.
        this.database.assertNotSuspendingTransaction();

        SessionModel _result = null;
        Cursor _cursor = DBUtil.query(this.database, _statement, false, null);
        try {
            int _cursorIndexOfPodcastUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "podcastUrl");
            int _cursorIndexOfSessionId = CursorUtil.getColumnIndexOrThrow(_cursor, "sessionId");
            int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
            int _cursorIndexOfLastread = CursorUtil.getColumnIndexOrThrow(_cursor, "lastread");
            // Only the first row is read; with the primary key on `podcastUrl` no other row can
            // exist.
            if (_cursor.moveToFirst()) {
                String _tmpPodcastUrl;
                if (_cursor.isNull(_cursorIndexOfPodcastUrl)) {
                    _tmpPodcastUrl = null;
                } else {
                    _tmpPodcastUrl = _cursor.getString(_cursorIndexOfPodcastUrl);
                }
                String _tmpSessionId;
                if (_cursor.isNull(_cursorIndexOfSessionId)) {
                    _tmpSessionId = null;
                } else {
                    _tmpSessionId = _cursor.getString(_cursorIndexOfSessionId);
                }
                long _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
                long _tmpLastread = _cursor.getLong(_cursorIndexOfLastread);
                _result = new SessionModel(_tmpPodcastUrl, _tmpSessionId, _tmpTimestamp, _tmpLastread);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public List<String> getTrackingUrls() {
        // GROUP BY collapses the tracking URLs of rows with `lockedTimestamp=0` to one entry per
        // distinct URL; rows with any other locked value are left out.
        RoomSQLiteQuery _statement = RoomSQLiteQuery.Companion.acquire("SELECT trackingUrl FROM events WHERE lockedTimestamp=0 GROUP BY trackingUrl", 0);
        this.database.assertNotSuspendingTransaction();

        Cursor _cursor = DBUtil.query(this.database, _statement, false, null);
        try {
            List<String> _result = new ArrayList<>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                String _item;
                // Only one column is selected, so index 0 is read directly instead of being looked
                // up by name.
                if (_cursor.isNull(0)) {
                    _item = null;
                } else {
                    _item = _cursor.getString(0);
                }
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public List<EventModel> fetchEventsByTrackingUrl(String trackingUrl, int limit) {
        // Returns up to `limit` rows with `lockedTimestamp=0` for one tracking URL; with no ORDER
        // BY, which rows fill the limit is not fixed.
        RoomSQLiteQuery _statement = RoomSQLiteQuery.Companion.acquire("SELECT * FROM events WHERE lockedTimestamp=0 and trackingUrl=? LIMIT ?", 2);
        // A null URL binds NULL, and `trackingUrl=NULL` matches no row, so the result is empty.
        if (trackingUrl == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, trackingUrl);
        }
        // The int is bound as a long; a limit of 0 returns no rows, and in SQLite a negative LIMIT
        // means no upper bound.
        _statement.bindLong(2, limit);
        this.database.assertNotSuspendingTransaction();

        Cursor _cursor = DBUtil.query(this.database, _statement, false, null);
        try {
            int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            int _cursorIndexOfSessionId = CursorUtil.getColumnIndexOrThrow(_cursor, "sessionId");
            int _cursorIndexOfTrackingUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "trackingUrl");
            int _cursorIndexOfEventTime = CursorUtil.getColumnIndexOrThrow(_cursor, "eventTime");
            int _cursorIndexOfTriggerTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "triggerTimestamp");
            int _cursorIndexOfTopLevelParams = CursorUtil.getColumnIndexOrThrow(_cursor, "topLevelParams");
            int _cursorIndexOfCustomParams = CursorUtil.getColumnIndexOrThrow(_cursor, "customParams");
            int _cursorIndexOfLockedTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "lockedTimestamp");
            // Each row is mapped exactly like `getAllEvents`, so both methods build identical
            // `EventModel` values for the same row.
            List<EventModel> _result = new ArrayList<>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                EventModel _item;
                int _tmpId = _cursor.getInt(_cursorIndexOfId);
                String _tmpSessionId;
                if (_cursor.isNull(_cursorIndexOfSessionId)) {
                    _tmpSessionId = null;
                } else {
                    _tmpSessionId = _cursor.getString(_cursorIndexOfSessionId);
                }
                String _tmpTrackingUrl;
                if (_cursor.isNull(_cursorIndexOfTrackingUrl)) {
                    _tmpTrackingUrl = null;
                } else {
                    _tmpTrackingUrl = _cursor.getString(_cursorIndexOfTrackingUrl);
                }
                String _tmpEventTime;
                if (_cursor.isNull(_cursorIndexOfEventTime)) {
                    _tmpEventTime = null;
                } else {
                    _tmpEventTime = _cursor.getString(_cursorIndexOfEventTime);
                }
                long _tmpTriggerTimestamp = _cursor.getLong(_cursorIndexOfTriggerTimestamp);
                String _tmpTopLevelParams;
                if (_cursor.isNull(_cursorIndexOfTopLevelParams)) {
                    _tmpTopLevelParams = null;
                } else {
                    _tmpTopLevelParams = _cursor.getString(_cursorIndexOfTopLevelParams);
                }
                String _tmpCustomParams;
                if (_cursor.isNull(_cursorIndexOfCustomParams)) {
                    _tmpCustomParams = null;
                } else {
                    _tmpCustomParams = _cursor.getString(_cursorIndexOfCustomParams);
                }
                long _tmpLockedTimestamp = _cursor.getLong(_cursorIndexOfLockedTimestamp);
                _item = new EventModel(_tmpId, _tmpSessionId, _tmpTrackingUrl, _tmpEventTime, _tmpTriggerTimestamp, _tmpTopLevelParams, _tmpCustomParams, _tmpLockedTimestamp);
                _result.add(_item);
            }
            return _result;
        } finally {
            // Cleanup mirrors the other readers: the cursor is closed and the pooled query
            // released in `finally`, even on an exception.
            _cursor.close();
            _statement.release();
        }
    }
}

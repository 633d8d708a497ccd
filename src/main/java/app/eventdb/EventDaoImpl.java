/*
 * Implements the events-table data access on top of Room. Writes open an explicit transaction and
 * commit only after the work succeeds, so a thrown exception leaves nothing half-applied. Fixed
 * single-row updates reuse pooled shared statements that are acquired per call and released
 * afterwards. Reads are either one-shot Singles or Flowables that re-query when the events table
 * changes, all backed by RoomQueryCallable, while one count is read synchronously.
 */
package app.eventdb;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.work.impl.model.n_2;

import roomutil.DBUtil;
import roomutil.IconSpec;

import com.dynatrace.agent.storage.db.e_2;
import com.welredor.android.event.db.EventDao;
import com.welredor.android.event.db.model.EventEntity;

import converters.TimestampConverter;

import io.reactivex.Flowable;
import io.reactivex.Single;

import java.util.Collections;
import java.util.Date;
import java.util.List;

public final class EventDaoImpl extends EventDao {
    public final RoomDatabase database;
    public final androidx.work.impl.model.b insertionAdapter;
    public final e_2 updateAdapter;
    public final n_2 clearUserStatement;
    public final n_2 setWelredorIdStatement;
    public final n_2 deleteByIdStatement;

    public EventDaoImpl(RoomDatabase roomDatabase) {
        super(0);
        database = roomDatabase;
        insertionAdapter = new androidx.work.impl.model.b(roomDatabase, 8);
        updateAdapter = new e_2(roomDatabase, 1);
        clearUserStatement = new n_2(roomDatabase, 24);
        setWelredorIdStatement = new n_2(roomDatabase, 25);
        deleteByIdStatement = new n_2(roomDatabase, 26);
    }

    // Inserts the events and returns their row ids.
    @Override
    public final List d(EventEntity... eventEntityArr) {
        RoomDatabase roomDatabase = database;
        // Room fails fast here if the call is made inside a suspending transaction, where blocking
        // work would be unsafe.
        roomDatabase.assertNotSuspendingTransaction();
        roomDatabase.beginTransaction();
        try {
            List<Long> ids = insertionAdapter.insertAndReturnIdsList(eventEntityArr);
            // Marking success before endTransaction is what commits; if the insert throws, this is
            // skipped and endTransaction rolls every row of the batch back.
            roomDatabase.setTransactionSuccessful();
            return ids;
        } finally {
            roomDatabase.endTransaction();
        }
    }

    @Override
    public final List<Long> insertEvents(int i, EventEntity... eventEntityArr) {
        RoomDatabase roomDatabase = database;
        roomDatabase.beginTransaction();
        try {
            // Whatever steps the superclass combines run inside this one transaction, so they
            // commit or roll back together.
            List<Long> ids = super.insertEvents(i, eventEntityArr);
            roomDatabase.setTransactionSuccessful();
            return ids;
        } finally {
            roomDatabase.endTransaction();
        }
    }

    @Override
    public final void limitEvents(int i) {
        RoomDatabase roomDatabase = database;
        roomDatabase.beginTransaction();
        try {
            super.limitEvents(i);
            roomDatabase.setTransactionSuccessful();
        } finally {
            roomDatabase.endTransaction();
        }
    }

    @Override
    public final int updateEvents(List<EventEntity> list) {
        RoomDatabase roomDatabase = database;
        roomDatabase.assertNotSuspendingTransaction();
        roomDatabase.beginTransaction();
        try {
            // The result is the total number of rows changed; entities whose key matches no row
            // add nothing to it.
            int updated = updateAdapter.handleMultiple((Iterable) list);
            roomDatabase.setTransactionSuccessful();
            return updated;
        } finally {
            roomDatabase.endTransaction();
        }
    }

    @Override
    public final void clearEventsOfUser(String str) {
        RoomDatabase roomDatabase = database;
        roomDatabase.assertNotSuspendingTransaction();
        SharedSQLiteStatement sharedSQLiteStatement = clearUserStatement;
        // The statement is pooled, so it is released in the finally block even when the update
        // fails, letting later calls reuse it.
        SupportSQLiteStatement statement = sharedSQLiteStatement.acquire();
        if (str == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, str);
        }
        roomDatabase.beginTransaction();
        try {
            statement.executeUpdateDelete();
            roomDatabase.setTransactionSuccessful();
        } finally {
            roomDatabase.endTransaction();
            sharedSQLiteStatement.release(statement);
        }
    }

    @Override
    public final int a(int i) {
        RoomDatabase roomDatabase = database;
        roomDatabase.assertNotSuspendingTransaction();
        SharedSQLiteStatement sharedSQLiteStatement = deleteByIdStatement;
        SupportSQLiteStatement statement = sharedSQLiteStatement.acquire();
        // Binding indexes start at 1, as they do for every statement in this class.
        statement.bindLong(1, i);
        roomDatabase.beginTransaction();
        try {
            int deleted = statement.executeUpdateDelete();
            roomDatabase.setTransactionSuccessful();
            return deleted;
        } finally {
            roomDatabase.endTransaction();
            sharedSQLiteStatement.release(statement);
        }
    }

    // Deletes the events whose ids are in the given list.
    @Override
    public final int b(List list) {
        RoomDatabase roomDatabase = database;
        roomDatabase.assertNotSuspendingTransaction();
        StringBuilder sql = new StringBuilder();
        sql.append("\n        DELETE FROM events\n        WHERE id IN (");
        // The loop below binds indexes 1 through list.size(), so the placeholder count must equal
        // the list size; for three ids the clause reads IN (?,?,?).
        IconSpec.appendPlaceholders(sql, list.size());
        // The text varies with the list size, so the statement is compiled fresh on each call
        // rather than taken from a shared pool.
        SupportSQLiteStatement statement = roomDatabase.compileStatement(sql.append(")").append("\n").append("        ")
                .toString());
        int index = 1;
        for (Long id : (List<Long>) list) {
            if (id == null) {
                // A null id binds NULL, and id IN (NULL) is never true in SQL, so that element
                // deletes nothing.
                statement.bindNull(index);
            } else {
                statement.bindLong(index, id);
            }
            index++;
        }
        roomDatabase.beginTransaction();
        try {
            int deleted = statement.executeUpdateDelete();
            roomDatabase.setTransactionSuccessful();
            return deleted;
        } finally {
            roomDatabase.endTransaction();
        }
    }

    @Override
    public final int deleteIds(List<Long> list) {
        RoomDatabase roomDatabase = database;
        roomDatabase.beginTransaction();
        try {
            int deleted = super.deleteIds(list);
            roomDatabase.setTransactionSuccessful();
            return deleted;
        } finally {
            roomDatabase.endTransaction();
        }
    }

    @Override
    public final Single<List<EventEntity>> processedEventsForUser(String str) {
        // The pooled query takes one argument; a null user binds NULL, and userId = NULL matches
        // no row, so that case yields an empty list. Rows marked INVALID are left out and results
        // run oldest first.
        RoomSQLiteQuery query = RoomSQLiteQuery.Companion.acquire("\n        SELECT * from events\n        WHERE userId = ?\n        AND welredorId != 'INVALID'\n        ORDER BY time ASC\n        ", 1);
        if (str == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, str);
        }
        // createSingle runs the query when the Single is subscribed; each query in this class
        // passes RoomQueryCallable a different integer as its third argument.
        return RxRoom.createSingle(new RoomQueryCallable(this, query, 0));
    }

    @Override
    public final Single<List<EventEntity>> unpublishedEvents() {
        RoomSQLiteQuery query = RoomSQLiteQuery.Companion.acquire("\n        SELECT * from events\n        WHERE welredorId = 'UNPUBLISHED'\n        AND userId is not NULL\n        ORDER BY time ASC\n        ", 0);
        // This selects the same rows that countUnpublishedEvents counts.
        return RxRoom.createSingle(new RoomQueryCallable(this, query, 5));
    }

    @Override
    public final Flowable<Integer> countEvents() {
        RoomSQLiteQuery query = RoomSQLiteQuery.Companion.acquire("\n        SELECT count(*) from events\n        ", 0);
        // The Flowable runs the count again and emits each time Room reports a change to the
        // events table; false means the read is not wrapped in a transaction.
        return RxRoom.createFlowable(this.database, false, new String[]{"events"}, new RoomQueryCallable(this, query, 1));
    }

    @Override
    public final void setWelredorIdAndTime(long j, Date date, String str) {
        RoomDatabase roomDatabase = database;
        roomDatabase.assertNotSuspendingTransaction();
        SharedSQLiteStatement sharedSQLiteStatement = setWelredorIdStatement;
        SupportSQLiteStatement statement = sharedSQLiteStatement.acquire();
        if (str == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, str);
        }
        // A null date becomes a null timestamp and is bound as NULL.
        Long timestamp = TimestampConverter.dateToTimestamp(date);
        if (timestamp == null) {
            statement.bindNull(2);
        } else {
            statement.bindLong(2, timestamp.longValue());
        }
        // The bind order of string, time and then the id must match the parameter order of the
        // shared statement.
        statement.bindLong(3, j);
        roomDatabase.beginTransaction();
        try {
            statement.executeUpdateDelete();
            roomDatabase.setTransactionSuccessful();
        } finally {
            roomDatabase.endTransaction();
            sharedSQLiteStatement.release(statement);
        }
    }

    @Override
    public final Single<List<EventEntity>> unprocessedEvents() {
        // Events with no user are treated as unprocessed and come back oldest first.
        RoomSQLiteQuery query = RoomSQLiteQuery.Companion.acquire("\n        SELECT * FROM events\n        WHERE userId is NULL\n        ORDER BY time ASC\n        ", 0);
        return RxRoom.createSingle(new RoomQueryCallable(this, query, 3));
    }

    @Override
    public final int countEventsSynchronous() {
        RoomSQLiteQuery query = RoomSQLiteQuery.Companion.acquire("\n        SELECT count(*) from events\n        ", 0);
        RoomDatabase roomDatabase = database;
        roomDatabase.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(roomDatabase, query, false, null);
        try {
            // COUNT(*) always returns exactly one row, so the zero fallback only applies if the
            // cursor is unexpectedly empty.
            return cursor.moveToFirst() ? cursor.getInt(0) : 0;
        } finally {
            // Closing the cursor and releasing the pooled query in finally keeps both from leaking
            // when reading fails.
            cursor.close();
            query.release();
        }
    }

    @Override
    public final Flowable<Integer> countUnpublishedEvents() {
        RoomSQLiteQuery query = RoomSQLiteQuery.Companion.acquire("\n        SELECT COUNT(*) from events\n        WHERE welredorId = 'UNPUBLISHED'\n        AND userId is not NULL\n        ", 0);
        return RxRoom.createFlowable(this.database, false, new String[]{"events"}, new RoomQueryCallable(this, query, 4));
    }

    // Observes the count of events that have no user yet.
    @Override
    public final Flowable c() {
        // LIMIT 1 does not cap the count, because the aggregate already yields a single row; five
        // unassigned events still emit 5.
        RoomSQLiteQuery query = RoomSQLiteQuery.Companion.acquire("\n        SELECT COUNT(*) FROM events\n        WHERE userId is NULL\n        LIMIT 1\n        ", 0);
        return RxRoom.createFlowable(this.database, false, new String[]{"events"}, new RoomQueryCallable(this, query, 2));
    }

    /**
     * Room is given no type converters to supply for this DAO, so the list is empty.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}

/*
 * Implements the metrics storage on a Room database. It counts and lists rows of the metrics and
 * metric_contexts tables, inserts and deletes single entities, and runs two composite base-class
 * operations inside one transaction. Blocking reads acquire a pooled RoomSQLiteQuery, bind its
 * arguments, and close the cursor and release the query in a finally block. Writes wrap a helper
 * call in begin, mark successful and end. The two Flowable methods hand their bound query to
 * MetricQueryCallable, which keeps it and re-runs it whenever the named table changes.
 */
package app.metrics;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.work.impl.model.b;

import dbutil.CursorUtil;
import dbutil.DBUtil;

import com.dynatrace.agent.storage.db.e_2;
import com.welredor.android.metrics.db.model.MetricContextEntity;
import com.welredor.android.metrics.db.model.MetricEntity;

import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;

public final class MetricDaoImpl extends MetricsDao {
    /**
     * Shared with MetricQueryCallable, which reads this field directly to run its queries and
     * transactions.
     */
    public final RoomDatabase database;
    public final b metricInsertion;
    public final b contextInsertion;
    public final e_2 metricDeletion;
    public final e_2 contextDeletion;

    public MetricDaoImpl(final RoomDatabase database) {
        super(0);
        this.database = database;
        this.metricInsertion = new b(database, 10);
        this.contextInsertion = new b(database);
        this.metricDeletion = new e_2(database, 2);
        this.contextDeletion = new e_2(database, 3);
    }

    /**
     * Returns an empty list, so this DAO declares no required type converters.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override
    public int countMetrics() {
        final RoomSQLiteQuery acquire = RoomSQLiteQuery.Companion.acquire("\n        SELECT count(*) from metrics\n        ", 0);
        final RoomDatabase database = this.database;
        database.assertNotSuspendingTransaction();
        final Cursor query = DBUtil.query(database, acquire, false, null);
        try {
            int int1 = 0;
            // count(*) without GROUP BY yields exactly one row, so the zero default is only a
            // fallback if moveToFirst finds nothing.
            if (query.moveToFirst()) {
                int1 = query.getInt(0);
            }
            return int1;
        } finally {
            // Both steps run even when reading throws; release hands the RoomSQLiteQuery back to
            // Room's shared pool for reuse.
            query.close();
            acquire.release();
        }
    }

    @Override
    public int countMetricsForContext(final long n) {
        final RoomSQLiteQuery acquire = RoomSQLiteQuery.Companion.acquire("\n        SELECT count(*) from metrics\n        WHERE contextId = ?\n    ", 1);
        // The single placeholder is bound at index 1, matching the argument count passed to
        // acquire; for example n = 7 counts only rows whose contextId is 7.
        acquire.bindLong(1, n);
        final RoomDatabase database = this.database;
        database.assertNotSuspendingTransaction();
        final Cursor query = DBUtil.query(database, acquire, false, null);
        try {
            int int1 = 0;
            if (query.moveToFirst()) {
                int1 = query.getInt(0);
            }
            return int1;
        } finally {
            query.close();
            acquire.release();
        }
    }

    @Override
    public int deleteContext(final MetricContextEntity metricContextEntity) {
        this.database.assertNotSuspendingTransaction();
        final RoomDatabase database = this.database;
        database.beginTransaction();
        try {
            // The helper runs inside its own transaction that commits only if handle returns
            // normally; an exception skips setTransactionSuccessful, so endTransaction rolls it
            // back.
            final int handle = this.contextDeletion.handle(metricContextEntity);
            this.database.setTransactionSuccessful();
            return handle;
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public int deleteMetrics(final MetricEntity... array) {
        this.database.assertNotSuspendingTransaction();
        final RoomDatabase database = this.database;
        database.beginTransaction();
        try {
            // Every entity in the varargs array is handled in the same transaction, so either all
            // deletions commit or none do; the int from handleMultiple is returned unchanged.
            final int handleMultiple = this.metricDeletion.handleMultiple(array);
            this.database.setTransactionSuccessful();
            return handleMultiple;
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public ArrayList findContexts(final int n, final int n2, final String s) {
        // Despite the list return type, LIMIT 1 means the result holds at most one context
        // matching all three values, or is empty when none match.
        final RoomSQLiteQuery acquire = RoomSQLiteQuery.Companion.acquire("\n        SELECT * from metric_contexts\n        WHERE segmentCount = ?\n        AND eventCount = ?\n        AND referrer = ?\n        LIMIT 1\n    ", 3);
        acquire.bindLong(1, n);
        acquire.bindLong(2, n2);
        acquire.bindString(3, s);
        this.database.assertNotSuspendingTransaction();
        final Cursor query = DBUtil.query(this.database, acquire, false, null);
        try {
            // Column indexes are looked up by name once before the loop and throw if the result
            // set lacks any of them.
            final int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "id");
            final int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "eventCount");
            final int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "segmentCount");
            final int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "referrer");
            final ArrayList list = new ArrayList(query.getCount());
            while (query.moveToNext()) {
                list.add(new MetricContextEntity(query.getLong(columnIndexOrThrow), query.getInt(columnIndexOrThrow2), query.getInt(columnIndexOrThrow3), query.isNull(columnIndexOrThrow4) ? null : query.getString(columnIndexOrThrow4)));
            }
            return list;
        } finally {
            query.close();
            acquire.release();
        }
    }

    @Override
    public Flowable<List<MetricEntity>> getMetricsWithContext(final long n) {
        final RoomSQLiteQuery acquire = RoomSQLiteQuery.Companion.acquire("\n        SELECT * from metrics\n        WHERE contextId = ?\n    ", 1);
        acquire.bindLong(1, n);
        // The query is bound here but not released; MetricQueryCallable keeps it and releases it
        // in finalize, because the Flowable re-runs the same query each time the metrics table
        // changes.
        return RxRoom.createFlowable(this.database, true, new String[] { "metrics" }, new MetricQueryCallable(this, acquire, 1));
    }

    @Override
    public long insertContext(final MetricContextEntity metricContextEntity) {
        this.database.assertNotSuspendingTransaction();
        final RoomDatabase database = this.database;
        database.beginTransaction();
        try {
            // The new row id is returned only after the transaction is marked successful; on
            // failure the exception propagates and nothing is committed.
            final long insertAndReturnId = this.contextInsertion.insertAndReturnId(metricContextEntity);
            this.database.setTransactionSuccessful();
            return insertAndReturnId;
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public long insertMetric(final MetricEntity metricEntity) {
        this.database.assertNotSuspendingTransaction();
        final RoomDatabase database = this.database;
        database.beginTransaction();
        try {
            final long insertAndReturnId = this.metricInsertion.insertAndReturnId(metricEntity);
            this.database.setTransactionSuccessful();
            return insertAndReturnId;
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public void delete(final MetricContextEntity metricContextEntity, final List<MetricEntity> list) {
        final RoomDatabase database = this.database;
        database.beginTransaction();
        try {
            // Whatever the base class does with the context and the metric list runs in this one
            // transaction, so its writes commit together or all roll back.
            super.delete(metricContextEntity, list);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public void insert(final int n, final int n2, final String s, final String s2, final double n3, final Map<String, ?> map, final Date date) {
        final RoomDatabase database = this.database;
        database.beginTransaction();
        try {
            // Same pattern as delete: the base class's insert with these seven arguments either
            // commits in full or leaves none of its writes.
            super.insert(n, n2, s, s2, n3, map, date);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public Flowable<List<MetricContextEntity>> unpublishedMetric() {
        // Emits every metric context in ascending id order, and again whenever metric_contexts
        // changes; query type 0 makes the callable map rows to MetricContextEntity.
        return RxRoom.createFlowable(this.database, true, new String[] { "metric_contexts" }, new MetricQueryCallable(this, RoomSQLiteQuery.Companion.acquire("\n        SELECT * from metric_contexts\n        ORDER BY id ASC\n        ", 0), 0));
    }
}

/*
 * Runs a bound Room query on behalf of an RxRoom Flowable and turns the cursor into a list of
 * entities, choosing the row mapping by queryType. Each call opens a transaction, reads every row,
 * marks the transaction successful and ends it, so the same callable can be invoked again each
 * time the watched table changes. The query object stays owned by this callable across calls and
 * is released only in finalize.
 */
package app.metrics;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import dbutil.CursorUtil;
import dbutil.DBUtil;

import com.welredor.android.metrics.db.model.MetricContextEntity;
import com.welredor.android.metrics.db.model.MetricEntity;

import converters.FlattenedMapConverter;
import converters.TimestampConverter;

import java.io.IOException;
import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class MetricQueryCallable implements Callable {
    // 0 reads all metric contexts, any other value reads the metrics of one context
    public final int queryType;
    /**
     * Only its database field is used, both to run the query and to manage the transaction.
     */
    public final MetricDaoImpl dao;
    /**
     * Bound once by the creating DAO method and reused unchanged on every call.
     */
    public final RoomSQLiteQuery query;

    public MetricQueryCallable(MetricDaoImpl metricDaoImpl, RoomSQLiteQuery roomSQLiteQuery, int i10) {
        this.queryType = i10;
        this.dao = metricDaoImpl;
        this.query = roomSQLiteQuery;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() throws IOException {
        switch (this.queryType) {
            case 0:
                RoomDatabase roomDatabase = this.dao.database;
                this.dao.database.beginTransaction();
                try {
                    // The cursor is read fully inside the transaction, so every row comes from the
                    // same transaction.
                    Cursor query = DBUtil.query(roomDatabase, this.query, false, null);
                    try {
                        int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "id");
                        int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "eventCount");
                        int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "segmentCount");
                        int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "referrer");
                        // getCount presizes the list; moveToNext starts before the first row, so
                        // an empty result gives an empty list.
                        ArrayList arrayList = new ArrayList(query.getCount());
                        while (query.moveToNext()) {
                            arrayList.add(new MetricContextEntity(query.getLong(columnIndexOrThrow), query.getInt(columnIndexOrThrow2), query.getInt(columnIndexOrThrow3), query.isNull(columnIndexOrThrow4) ? null : query.getString(columnIndexOrThrow4)));
                        }
                        // Marked successful only after the last row is read; an exception while
                        // reading skips this, and the outer finally still ends the transaction.
                        roomDatabase.setTransactionSuccessful();
                        return arrayList;
                    } finally {
                        query.close();
                    }
                } finally {
                    roomDatabase.endTransaction();
                }
            // Any non-zero queryType maps metric rows; MetricDaoImpl passes 1 here.
            default:
                RoomDatabase roomDatabase2 = this.dao.database;
                this.dao.database.beginTransaction();
                try {
                    Cursor query2 = DBUtil.query(roomDatabase2, this.query, false, null);
                    try {
                        int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query2, "id");
                        int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query2, "name");
                        int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(query2, "value");
                        int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(query2, "time");
                        int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(query2, "contextId");
                        int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(query2, "dimensions");
                        ArrayList arrayList2 = new ArrayList(query2.getCount());
                        while (query2.moveToNext()) {
                            // Nullable columns are checked first. A NULL time reaches
                            // TimestampConverter.fromTimestamp as a null Long, and a NULL
                            // dimensions string reaches FlattenedMapConverter.fromFlattenedMap as
                            // null. Value and contextId are read as primitives.
                            arrayList2.add(new MetricEntity(query2.getLong(columnIndexOrThrow5), query2.isNull(columnIndexOrThrow6) ? null : query2.getString(columnIndexOrThrow6), query2.getDouble(columnIndexOrThrow7), TimestampConverter.fromTimestamp(query2.isNull(columnIndexOrThrow8) ? null : Long.valueOf(query2.getLong(columnIndexOrThrow8))), query2.getLong(columnIndexOrThrow9), FlattenedMapConverter.fromFlattenedMap(query2.isNull(columnIndexOrThrow10) ? null : query2.getString(columnIndexOrThrow10))));
                        }
                        roomDatabase2.setTransactionSuccessful();
                        return arrayList2;
                    } finally {
                        query2.close();
                    }
                } finally {
                    roomDatabase2.endTransaction();
                }
        }
    }

    /**
     * The query is released when this callable is garbage collected, since call may run many times
     * and cannot release it itself; both branches do the same release.
     */
    @Override
    public final void finalize() {
        switch (this.queryType) {
            case 0:
                this.query.release();
                return;
            default:
                this.query.release();
                return;
        }
    }
}

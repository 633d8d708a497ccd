/*
 * A Room-backed store for error rows in the errors table. One-shot reads and writes go through
 * CoroutinesRoom.execute. The two list reads are flows that re-run whenever that table changes.
 * Row mapping is left to ErrorQueryCallable, which picks its work by query id.
 */
package com.welredor.android.internal.errorreporting.db;

import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import androidx.room.RoomSQLiteQuery;
import androidx.work.impl.model.e_2;
import androidx.work.impl.model.n_2;

import com.welredor.android.internal.errorreporting.db.model.ErrorEntity;

import converters.TimestampConverter;

import ft.z_2;

import java.util.Collections;
import java.util.Date;
import java.util.List;

import kotlinx.coroutines.flow.Flow;

import measurement.DeleteAllErrorsCallable;

public final class ErrorDao2 extends ErrorDao {
    public final RoomDatabase database;
    public final n_2 errorDeleteAdapter;
    public final androidx.work.impl.model.b errorInsertAdapter;
    public final n_2 errorUpdateAdapter;

    /**
     * The insert, delete and update adapters are all built over the same database passed in here.
     */
    public ErrorDao2(RoomDatabase roomDatabase) {
        super();
        this.database = roomDatabase;
        this.errorInsertAdapter = new androidx.work.impl.model.b(roomDatabase, 7);
        this.errorDeleteAdapter = new n_2(roomDatabase, 22);
        this.errorUpdateAdapter = new n_2(roomDatabase, 23);
    }

    /**
     * Returns an empty list, so no type converters are declared as required.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override
    public final Object countErrorsSince(Date date, kt.a_2 continuation) {
        RoomSQLiteQuery acquire = RoomSQLiteQuery.Companion.acquire("\n        SELECT count(*) FROM errors\n        WHERE timeStamp >= ?\n        ", 1);
        Long dateToTimestamp = TimestampConverter.dateToTimestamp(date);
        // A null date binds SQL NULL, and timeStamp >= NULL is never true in SQL, so the count
        // then covers no rows.
        if (dateToTimestamp == null) {
            acquire.bindNull(1);
        } else {
            acquire.bindLong(1, dateToTimestamp.longValue());
        }
        // This query does not run in a transaction. Query id 0 makes the callable read the single
        // count cell and release the statement itself.
        return CoroutinesRoom.Companion.execute(this.database, false, new CancellationSignal(), new ErrorQueryCallable(this, acquire, 0), continuation);
    }

    @Override
    public final Flow allErrors() {
        // The flow watches the errors table. Query id 2 maps every row, and the statement is kept
        // for re-runs rather than released after each one.
        return CoroutinesRoom.Companion.createFlow(this.database, true, new String[]{"errors"}, new ErrorQueryCallable(this, RoomSQLiteQuery.Companion.acquire("\n        SELECT * FROM errors\n        ", 0), 2));
    }

    @Override
    public final Object deleteErrorsBefore(Date date, kt.a_2 continuation) {
        return CoroutinesRoom.Companion.execute(this.database, true, new e_2(7, this, date), continuation);
    }

    @Override
    public final Object cullAndAttemptToReportError(ErrorEntity errorEntity, Date date, int i, kt.a_2<? super Long> continuation) {
        // withTransaction runs the whole block in one transaction, so all its queries commit or
        // roll back together.
        return RoomDatabaseKt.withTransaction(this.database, new CullAndReportBlock(this, errorEntity, date, i), continuation);
    }

    @Override
    public final Object setPublished(long[] jArr, kt.a_2<? super z_2> continuation) {
        return CoroutinesRoom.Companion.execute(this.database, true, new e_2(5, this, jArr), continuation);
    }

    @Override
    public final Object add(ErrorEntity errorEntity, kt.a_2 continuation) {
        return CoroutinesRoom.Companion.execute(this.database, true, new e_2(6, this, errorEntity), continuation);
    }

    @Override
    public final Object deleteAllErrors(kt.a_2<? super z_2> continuation) {
        return CoroutinesRoom.Companion.execute(this.database, true, new DeleteAllErrorsCallable(this, 2), continuation);
    }

    @Override
    public final Flow unpublishedErrors() {
        // Works like allErrors but keeps only rows whose isPublished is 0, using query id 1.
        return CoroutinesRoom.Companion.createFlow(this.database, true, new String[]{"errors"}, new ErrorQueryCallable(this, RoomSQLiteQuery.Companion.acquire("\n        SELECT * FROM errors\n        WHERE isPublished = 0\n        ", 0), 1));
    }
}

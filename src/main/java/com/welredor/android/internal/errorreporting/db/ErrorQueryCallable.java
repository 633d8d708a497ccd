/*
 * Runs one prepared Room query and turns its cursor into a result: either a nullable Integer count
 * or a list of ErrorEntity built column by column. ErrorDao2 creates one per query and hands it to
 * CoroutinesRoom, which runs it once or re-runs it for a flow. The two row-reading branches each
 * read inside their own transaction. Statement ownership differs by branch: the count branch
 * releases its statement after one run, while the row branches keep it until the object is
 * finalized.
 */
package com.welredor.android.internal.errorreporting.db;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import com.welredor.android.context.Platform;
import com.welredor.android.internal.errorreporting.db.model.ErrorEntity;
import com.welredor.android.internal.errorreporting.db.model.HostApp;

import converters.PlatformConverter;
import converters.TimestampConverter;

import app.hostapp.HostAppConverter;

import java.util.ArrayList;
import java.util.Date;
import java.util.concurrent.Callable;

// queryId 0 counts errors, 1 reads unpublished errors, 2 reads all errors.
public final class ErrorQueryCallable implements Callable {
    /**
     * Chooses the branch in both call() and finalize(). In call(), any value other than 0 or 1
     * takes the all-rows branch.
     */
    public final int queryId;
    public final ErrorDao2 dao;
    /**
     * ErrorDao2 binds this statement before construction. This object releases it, either after
     * the count query or in finalize().
     */
    public final RoomSQLiteQuery statement;

    /**
     * Only stores its arguments; the query itself runs later, in call().
     */
    public ErrorQueryCallable(ErrorDao2 errorDao2, RoomSQLiteQuery kVar, int i) {
        this.queryId = i;
        this.dao = errorDao2;
        this.statement = kVar;
    }

    @Override
    public final Object call() {
        int i = this.queryId;
        ErrorDao2 errorDao2 = this.dao;
        RoomSQLiteQuery kVar = this.statement;
        switch (i) {
            case 0:
                RoomDatabase roomDatabase = errorDao2.database;
                Cursor query = b6.c_2.query(roomDatabase, kVar, false, null);
                try {
                    Integer num = null;
                    // An empty cursor or a NULL first cell leaves num null. Otherwise the first
                    // column is read as an int, so a count of 3 returns Integer 3.
                    if (query.moveToFirst() && !query.isNull(0)) {
                        num = Integer.valueOf(query.getInt(0));
                    }
                    return num;
                } finally {
                    // The cursor is closed and the statement released even if reading throws.
                    // After that release, a count callable serves only one call().
                    query.close();
                    kVar.release();
                }
            case 1:
                ErrorDao2 errorDao22 = errorDao2;
                RoomSQLiteQuery kVar2 = kVar;
                RoomDatabase roomDatabase2 = errorDao22.database;
                RoomDatabase roomDatabase3 = roomDatabase2;
                RoomDatabase roomDatabase4 = roomDatabase3;
                // The read runs inside a transaction so that all rows come from one consistent
                // state of the table.
                roomDatabase4.beginTransaction();
                try {
                    Cursor query2 = b6.c_2.query(roomDatabase2, kVar2, false, null);
                    try {
                        // Column positions are looked up by name once, before the loop, and reused
                        // for every row, so the SELECT's column order does not matter.
                        int columnIndexOrThrow = b6.b.getColumnIndexOrThrow(query2, "id");
                        int columnIndexOrThrow2 = b6.b.getColumnIndexOrThrow(query2, "platform");
                        int columnIndexOrThrow3 = b6.b.getColumnIndexOrThrow(query2, "sdkVersion");
                        int columnIndexOrThrow4 = b6.b.getColumnIndexOrThrow(query2, "qlRuntimeVersion");
                        int columnIndexOrThrow5 = b6.b.getColumnIndexOrThrow(query2, "welredorJavascriptVersion");
                        int columnIndexOrThrow6 = b6.b.getColumnIndexOrThrow(query2, "timeStamp");
                        int columnIndexOrThrow7 = b6.b.getColumnIndexOrThrow(query2, "userId");
                        int columnIndexOrThrow8 = b6.b.getColumnIndexOrThrow(query2, "errorMessage");
                        int columnIndexOrThrow9 = b6.b.getColumnIndexOrThrow(query2, "stackTrace");
                        int columnIndexOrThrow10 = b6.b.getColumnIndexOrThrow(query2, "additionDetails");
                        int columnIndexOrThrow11 = b6.b.getColumnIndexOrThrow(query2, "hostApp");
                        int columnIndexOrThrow12 = b6.b.getColumnIndexOrThrow(query2, "device");
                        int columnIndexOrThrow13 = b6.b.getColumnIndexOrThrow(query2, "isPublished");
                        // The list is sized from the row count so it need not grow while filling.
                        ArrayList arrayList = new ArrayList(query2.getCount());
                        while (query2.moveToNext()) {
                            long j = query2.getLong(columnIndexOrThrow);
                            // Each nullable column is tested with isNull first, so a NULL cell
                            // becomes null instead of whatever the getter would return for it.
                            String string = query2.isNull(columnIndexOrThrow2) ? null : query2.getString(columnIndexOrThrow2);
                            Platform fromString = PlatformConverter.INSTANCE.toPlatform(string);
                            String string2 = query2.isNull(columnIndexOrThrow3) ? null : query2.getString(columnIndexOrThrow3);
                            String string3 = query2.isNull(columnIndexOrThrow4) ? null : query2.getString(columnIndexOrThrow4);
                            String string4 = query2.isNull(columnIndexOrThrow5) ? null : query2.getString(columnIndexOrThrow5);
                            // timeStamp is read as a nullable Long before it becomes a Date, so a
                            // NULL cell reaches fromTimestamp as null.
                            Long valueOf = query2.isNull(columnIndexOrThrow6) ? null : Long.valueOf(query2.getLong(columnIndexOrThrow6));
                            Date access$fromTimestamp = TimestampConverter.fromTimestamp(valueOf);
                            String string5 = query2.isNull(columnIndexOrThrow7) ? null : query2.getString(columnIndexOrThrow7);
                            String string6 = query2.isNull(columnIndexOrThrow8) ? null : query2.getString(columnIndexOrThrow8);
                            String string7 = query2.isNull(columnIndexOrThrow9) ? null : query2.getString(columnIndexOrThrow9);
                            String string8 = query2.isNull(columnIndexOrThrow10) ? null : query2.getString(columnIndexOrThrow10);
                            String string9 = query2.isNull(columnIndexOrThrow11) ? null : query2.getString(columnIndexOrThrow11);
                            // Like platform, hostApp is stored as text and rebuilt by its
                            // converter, which receives null for a NULL cell.
                            HostApp hostApp = HostAppConverter.INSTANCE.toHostApp(string9);
                            String string10 = query2.isNull(columnIndexOrThrow12) ? null : query2.getString(columnIndexOrThrow12);
                            // Any nonzero stored value counts as published: 1 gives true and 0
                            // gives false.
                            boolean z = query2.getInt(columnIndexOrThrow13) != 0;
                            // Arguments are positional and follow the column order: id, platform,
                            // sdkVersion, qlRuntimeVersion, welredorJavascriptVersion, timeStamp,
                            // userId, errorMessage, stackTrace, additionDetails, hostApp, device,
                            // isPublished. The default branch repeats this mapping and must be
                            // changed alongside it.
                            ErrorEntity errorEntity = new ErrorEntity(j, fromString, string2, string3, string4, access$fromTimestamp, string5, string6, string7, string8, hostApp, string10, z);
                            arrayList.add(errorEntity);
                        }
                        // The transaction is marked successful only after every row is read. If
                        // anything throws first, endTransaction finishes without success.
                        roomDatabase3.setTransactionSuccessful();
                        return arrayList;
                    } finally {
                        // The cursor is closed before the transaction ends. The statement is not
                        // released here, so it stays usable when the flow runs this callable
                        // again.
                        query2.close();
                    }
                } finally {
                    roomDatabase4.endTransaction();
                }
            // Reached for query id 2 and any other value. It maps rows exactly as the unpublished
            // branch does and differs only in which statement it runs.
            default:
                ErrorDao2 errorDao23 = errorDao2;
                RoomSQLiteQuery kVar3 = kVar;
                RoomDatabase roomDatabase5 = errorDao23.database;
                RoomDatabase roomDatabase6 = roomDatabase5;
                RoomDatabase roomDatabase7 = roomDatabase6;
                // Follows the same order as above: success is set only after the loop, and the
                // cursor closes before the transaction ends.
                roomDatabase7.beginTransaction();
                try {
                    Cursor query3 = b6.c_2.query(roomDatabase5, kVar3, false, null);
                    try {
                        int columnIndexOrThrow14 = b6.b.getColumnIndexOrThrow(query3, "id");
                        int columnIndexOrThrow15 = b6.b.getColumnIndexOrThrow(query3, "platform");
                        int columnIndexOrThrow16 = b6.b.getColumnIndexOrThrow(query3, "sdkVersion");
                        int columnIndexOrThrow17 = b6.b.getColumnIndexOrThrow(query3, "qlRuntimeVersion");
                        int columnIndexOrThrow18 = b6.b.getColumnIndexOrThrow(query3, "welredorJavascriptVersion");
                        int columnIndexOrThrow19 = b6.b.getColumnIndexOrThrow(query3, "timeStamp");
                        int columnIndexOrThrow20 = b6.b.getColumnIndexOrThrow(query3, "userId");
                        int columnIndexOrThrow21 = b6.b.getColumnIndexOrThrow(query3, "errorMessage");
                        int columnIndexOrThrow22 = b6.b.getColumnIndexOrThrow(query3, "stackTrace");
                        int columnIndexOrThrow23 = b6.b.getColumnIndexOrThrow(query3, "additionDetails");
                        int columnIndexOrThrow24 = b6.b.getColumnIndexOrThrow(query3, "hostApp");
                        int columnIndexOrThrow25 = b6.b.getColumnIndexOrThrow(query3, "device");
                        int columnIndexOrThrow26 = b6.b.getColumnIndexOrThrow(query3, "isPublished");
                        ArrayList arrayList2 = new ArrayList(query3.getCount());
                        while (query3.moveToNext()) {
                            long j2 = query3.getLong(columnIndexOrThrow14);
                            String string11 = query3.isNull(columnIndexOrThrow15) ? null : query3.getString(columnIndexOrThrow15);
                            Platform fromString2 = PlatformConverter.INSTANCE.toPlatform(string11);
                            String string12 = query3.isNull(columnIndexOrThrow16) ? null : query3.getString(columnIndexOrThrow16);
                            String string13 = query3.isNull(columnIndexOrThrow17) ? null : query3.getString(columnIndexOrThrow17);
                            String string14 = query3.isNull(columnIndexOrThrow18) ? null : query3.getString(columnIndexOrThrow18);
                            Long valueOf2 = query3.isNull(columnIndexOrThrow19) ? null : Long.valueOf(query3.getLong(columnIndexOrThrow19));
                            // Uses the same null handling for timeStamp, and the same converters
                            // for platform and hostApp, as the unpublished branch.
                            Date access$fromTimestamp2 = TimestampConverter.fromTimestamp(valueOf2);
                            String string15 = query3.isNull(columnIndexOrThrow20) ? null : query3.getString(columnIndexOrThrow20);
                            String string16 = query3.isNull(columnIndexOrThrow21) ? null : query3.getString(columnIndexOrThrow21);
                            String string17 = query3.isNull(columnIndexOrThrow22) ? null : query3.getString(columnIndexOrThrow22);
                            String string18 = query3.isNull(columnIndexOrThrow23) ? null : query3.getString(columnIndexOrThrow23);
                            String string19 = query3.isNull(columnIndexOrThrow24) ? null : query3.getString(columnIndexOrThrow24);
                            HostApp hostApp2 = HostAppConverter.INSTANCE.toHostApp(string19);
                            String string20 = query3.isNull(columnIndexOrThrow25) ? null : query3.getString(columnIndexOrThrow25);
                            boolean z2 = query3.getInt(columnIndexOrThrow26) != 0;
                            ErrorEntity errorEntity2 = new ErrorEntity(j2, fromString2, string12, string13, string14, access$fromTimestamp2, string15, string16, string17, string18, hostApp2, string20, z2);
                            arrayList2.add(errorEntity2);
                        }
                        roomDatabase6.setTransactionSuccessful();
                        return arrayList2;
                    } finally {
                        query3.close();
                    }
                } finally {
                    roomDatabase7.endTransaction();
                }
        }
    }

    /**
     * Releases the statement for the row-reading ids 1 and 2, which never release it in call(). Id
     * 0 already released it, so for that id this only defers to the superclass.
     */
    @Override
    public void finalize() throws Throwable {
        switch (this.queryId) {
            case 1:
                this.statement.release();
                return;
            case 2:
                this.statement.release();
                return;
            default:
                super.finalize();
                return;
        }
    }
}

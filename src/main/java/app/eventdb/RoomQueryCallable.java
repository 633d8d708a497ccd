/*
 * Runs one prepared Room query against the event DAO's database and turns the result into either a
 * list of EventEntity rows or a single Integer, depending on the kind fixed at construction. The
 * constructor only stores the DAO, the query and the kind. call() switches on kind, opens a cursor
 * through DBUtil, maps rows column by column with the timestamp, list and map converters, and
 * always closes the cursor before returning. The same query object is reused by every call() and
 * is released only in finalize, so the callable can run repeatedly until it is collected.
 */
package app.eventdb;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.welredor.android.event.db.model.EventEntity;

import converters.ListConverter;
import converters.MapConverter;
import converters.TimestampConverter;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

// Kinds 1, 2 and 4 read a single count; the other kinds load event rows inside a transaction.
public final class RoomQueryCallable implements Callable {

    /**
     * Prepared statement whose arguments are already bound; every branch of call() runs this same
     * object, and only finalize releases it.
     */
    public final RoomSQLiteQuery query;

    /**
     * DAO whose database field supplies the RoomDatabase that every branch queries.
     */
    public final EventDaoImpl holder;
    /**
     * Fixed at construction; a value outside 0 to 4, such as 7 or -1, falls to the default branch
     * and loads rows exactly as kind 0 does.
     */
    public final int kind;

    /**
     * Stores the three values without checks; no database work happens until call().
     */
    public RoomQueryCallable(EventDaoImpl holder, RoomSQLiteQuery query, int kind) {
        this.kind = kind;
        this.holder = holder;
        this.query = query;
    }

    /**
     * Returns the query to Room's shared pool when the garbage collector finalizes this callable,
     * so nothing may use the query after that point.
     */
    @Override
    public final void finalize() {
        this.query.release();
    }

    @Override
    public Object call() throws IOException {

        // The runtime type of the result depends on kind, so each caller must cast the Object to
        // the type its own kind produces.
        switch (this.kind) {

            case 0: {

                // The transaction is begun before the cursor opens, so the whole read of every row
                // happens inside it; the outer finally ends it whatever happens.
                RoomDatabase database = this.holder.database;
                database.beginTransaction();

                ArrayList entityList;
                try {
                    // false asks DBUtil not to copy the cursor before returning it, and null
                    // passes no cancellation signal.
                    Cursor cursor = DBUtil.query(database, this.query, false, null);

                    try {
                        // Column positions are looked up by name once, before the loop;
                        // getColumnIndexOrThrow throws if the result lacks any of these nine
                        // columns, which ends the read before any row is built.
                        int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                        int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(cursor, "userId");
                        int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(cursor, "name");
                        int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(cursor, "time");
                        int _cursorIndexOfSessionId = CursorUtil.getColumnIndexOrThrow(cursor, "sessionId");
                        int _cursorIndexOfVisitId = CursorUtil.getColumnIndexOrThrow(cursor, "visitId");
                        int _cursorIndexOfSegments = CursorUtil.getColumnIndexOrThrow(cursor, "segments");
                        int _cursorIndexOfProperties = CursorUtil.getColumnIndexOrThrow(cursor, "properties");
                        int _cursorIndexOfWelredorId = CursorUtil.getColumnIndexOrThrow(cursor, "welredorId");
                        // Capacity comes from the row count, so a 3-row result starts with room
                        // for 3 and never grows; an empty result gives an empty list, not null.
                        entityList = new ArrayList(cursor.getCount());

                        // The cursor starts before the first row, so moveToNext visits each row
                        // once and the loop body never runs for an empty result.
                        while (cursor.moveToNext()) {
                            // id is read as a primitive long with no null check, unlike every
                            // other column in the row.
                            long id = cursor.getLong(_cursorIndexOfId);

                            String userId;
                            // Each nullable column is tested with isNull before being read, so SQL
                            // NULL reaches the entity as Java null.
                            if (cursor.isNull(_cursorIndexOfUserId)) {
                                userId = null;
                            } else {
                                userId = cursor.getString(_cursorIndexOfUserId);
                            }

                            String name;
                            if (cursor.isNull(_cursorIndexOfName)) {
                                name = null;
                            } else {
                                name = cursor.getString(_cursorIndexOfName);
                            }

                            Long _tmp;
                            // The check matters most here: getLong on a NULL column returns 0,
                            // which would be handed on as a real timestamp of 0 instead of null.
                            if (cursor.isNull(_cursorIndexOfTime)) {
                                _tmp = null;
                            } else {
                                _tmp = cursor.getLong(_cursorIndexOfTime);
                            }

                            // The raw millisecond value, or null, goes through TimestampConverter
                            // to become the Date stored in the entity.
                            Date time = TimestampConverter.fromTimestamp(_tmp);
                            String sessionId;
                            if (cursor.isNull(_cursorIndexOfSessionId)) {
                                sessionId = null;
                            } else {
                                sessionId = cursor.getString(_cursorIndexOfSessionId);
                            }

                            String visitId;
                            if (cursor.isNull(_cursorIndexOfVisitId)) {
                                visitId = null;
                            } else {
                                visitId = cursor.getString(_cursorIndexOfVisitId);
                            }

                            String _tmp_1;
                            if (cursor.isNull(_cursorIndexOfSegments)) {
                                _tmp_1 = null;
                            } else {
                                _tmp_1 = cursor.getString(_cursorIndexOfSegments);
                            }

                            // segments are stored as one string column and expanded into a List by
                            // ListConverter.
                            List<String> segments = ListConverter.toList(_tmp_1);

                            String _tmp_2;
                            if (cursor.isNull(_cursorIndexOfProperties)) {
                                _tmp_2 = null;
                            } else {
                                _tmp_2 = cursor.getString(_cursorIndexOfProperties);
                            }

                            // properties are stored flattened in one string column and rebuilt
                            // into a Map by MapConverter; an exception from any converter
                            // propagates out before the transaction is marked successful.
                            Map<String, Object> properties = MapConverter.fromFlattenedMap(_tmp_2);
                            String welredorId;
                            if (cursor.isNull(_cursorIndexOfWelredorId)) {
                                welredorId = null;
                            } else {
                                welredorId = cursor.getString(_cursorIndexOfWelredorId);
                            }

                            // Argument order must match the EventEntity constructor; swapping two
                            // of the String columns here would still compile but put values in the
                            // wrong fields.
                            entityList.add(new EventEntity(id, userId, name, time, sessionId, visitId, segments, properties, welredorId));
                        }

                        // Marked successful only after every row has been mapped; if anything
                        // above throws, endTransaction rolls the transaction back instead of
                        // committing it.
                        database.setTransactionSuccessful();
                    } finally {
                        // The cursor is closed in its own finally, before the transaction is ended
                        // in the outer one.
                        cursor.close();
                    }
                } finally {
                    // endTransaction runs on success and failure alike, so this branch does not
                    // leave the database inside an open transaction.
                    database.endTransaction();
                }

                // Returns the filled list; it is empty, not null, when the query matched no rows.
                return entityList;
            }

            // A single-value read needs no transaction; only the cursor is opened and closed.
            case 1: {

                RoomDatabase database = this.holder.database;
                RoomSQLiteQuery query1 = this.query;

                Cursor cursor = DBUtil.query(database, query1, false, null);

                try {
                    Integer itemCount;
                    // moveToFirst fails on an empty result, and isNull catches a NULL first column
                    // such as an aggregate over no rows; both cases give null rather than 0.
                    if (cursor.moveToFirst() && !cursor.isNull(0)) {
                        itemCount = cursor.getInt(0);
                    } else {
                        itemCount = null;
                    }

                    // Returning from inside try still runs the finally, so the cursor is closed
                    // before the value reaches the caller.
                    return itemCount;
                } finally {
                    cursor.close();
                }
            }

            // Same single-value read as kind 1: the first column of the first row as an Integer,
            // or null.
            case 2:
            {
                Integer value;

                RoomDatabase database = this.holder.database;
                RoomSQLiteQuery query1 = this.query;

                Cursor cursor2 = DBUtil.query(database, query1, false, null);

                try {
                    // An empty cursor or a NULL value yields null here too, so callers must handle
                    // a null Integer.
                    if (cursor2.moveToFirst() && !cursor2.isNull(0)) {
                        value = cursor2.getInt(0);
                    } else {
                        value = null;
                    }

                    return value;
                } finally {
                    cursor2.close();
                }

            }

            // Loads rows exactly like kind 0, differing only in how the temporary string variables
            // are used for the last three columns.
            case 3: {

                RoomDatabase database = this.holder.database;
                database.beginTransaction();

                ArrayList entityList;
                try {
                    // Opened after beginTransaction, so as in kind 0 the whole read runs inside
                    // the transaction.
                    Cursor cursor = DBUtil.query(database, this.query, false, null);

                    try {
                        int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                        int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(cursor, "userId");
                        int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(cursor, "name");
                        int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(cursor, "time");
                        int _cursorIndexOfSessionId = CursorUtil.getColumnIndexOrThrow(cursor, "sessionId");
                        int _cursorIndexOfVisitId = CursorUtil.getColumnIndexOrThrow(cursor, "visitId");
                        int _cursorIndexOfSegments = CursorUtil.getColumnIndexOrThrow(cursor, "segments");
                        int _cursorIndexOfProperties = CursorUtil.getColumnIndexOrThrow(cursor, "properties");
                        int _cursorIndexOfWelredorId = CursorUtil.getColumnIndexOrThrow(cursor, "welredorId");
                        // Capacity again follows getCount, so 5 rows give an initial capacity of 5
                        // and an empty result an empty list.
                        entityList = new ArrayList(cursor.getCount());

                        while (cursor.moveToNext()) {
                            long id = cursor.getLong(_cursorIndexOfId);

                            String userId;
                            if (cursor.isNull(_cursorIndexOfUserId)) {
                                userId = null;
                            } else {
                                userId = cursor.getString(_cursorIndexOfUserId);
                            }

                            String name;
                            if (cursor.isNull(_cursorIndexOfName)) {
                                name = null;
                            } else {
                                name = cursor.getString(_cursorIndexOfName);
                            }

                            Long _tmp;
                            if (cursor.isNull(_cursorIndexOfTime)) {
                                _tmp = null;
                            } else {
                                _tmp = cursor.getLong(_cursorIndexOfTime);
                            }

                            Date time = TimestampConverter.fromTimestamp(_tmp);
                            String sessionId;
                            if (cursor.isNull(_cursorIndexOfSessionId)) {
                                sessionId = null;
                            } else {
                                sessionId = cursor.getString(_cursorIndexOfSessionId);
                            }

                            String visitId;
                            if (cursor.isNull(_cursorIndexOfVisitId)) {
                                visitId = null;
                            } else {
                                visitId = cursor.getString(_cursorIndexOfVisitId);
                            }

                            String _tmp_1;
                            if (cursor.isNull(_cursorIndexOfSegments)) {
                                _tmp_1 = null;
                            } else {
                                _tmp_1 = cursor.getString(_cursorIndexOfSegments);
                            }

                            // _tmp_1 is reused for segments, properties and welredorId. Each
                            // value must be consumed by its converter or by the constructor before
                            // the next read overwrites it.
                            List<String> segments = ListConverter.toList(_tmp_1);

                            if (cursor.isNull(_cursorIndexOfProperties)) {
                                _tmp_1 = null;
                            } else {
                                _tmp_1 = cursor.getString(_cursorIndexOfProperties);
                            }

                            Map<String, Object> properties = MapConverter.fromFlattenedMap(_tmp_1);
                            if (cursor.isNull(_cursorIndexOfWelredorId)) {
                                _tmp_1 = null;
                            } else {
                                _tmp_1 = cursor.getString(_cursorIndexOfWelredorId);
                            }

                            // At this point _tmp_1 holds the welredorId value read just above,
                            // passed as the entity's last argument.
                            entityList.add(new EventEntity(id, userId, name, time, sessionId, visitId, segments, properties, _tmp_1));
                        }

                        // As in kind 0, success is marked only after every row has been mapped
                        // without an exception.
                        database.setTransactionSuccessful();
                    } finally {
                        cursor.close();
                    }
                } finally {
                    // Ends the transaction in every case, committing only if it was marked
                    // successful above.
                    database.endTransaction();
                }

                // Returns the list, which is empty rather than null when no rows match.
                return entityList;
            }


            // Third single-value branch, with the same result rules as kinds 1 and 2; the cursor
            // is declared before it is opened.
            case 4: {

                Cursor cursor;

                Integer count;

                RoomDatabase database = this.holder.database;
                RoomSQLiteQuery query1 = this.query;

                cursor = DBUtil.query(database, query1,
                        false, null);

                try {
                    // The first column of the first row is read only when a row exists and the
                    // value is not NULL; otherwise count stays null.
                    if (cursor.moveToFirst() && !cursor.isNull(0)) {
                        count = cursor.getInt(0);
                    } else {
                        count = null;
                    }

                    return count;
                } finally {
                    // Runs after the return value is computed, so the cursor is closed on both the
                    // normal and the exception path.
                    cursor.close();
                }
            }

            // Any kind not matched above lands here and loads rows as kind 0 does, with a separate
            // temporary for each string column.
            default: {

                RoomDatabase database = this.holder.database;
                // The transaction is opened before the query so that reading and mapping all
                // happen inside it.
                database.beginTransaction();

                ArrayList entityList;
                try {
                    Cursor cursor = DBUtil.query(database, this.query, false, null);

                    try {
                        int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                        int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(cursor, "userId");
                        int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(cursor, "name");
                        int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(cursor, "time");
                        int _cursorIndexOfSessionId = CursorUtil.getColumnIndexOrThrow(cursor, "sessionId");
                        int _cursorIndexOfVisitId = CursorUtil.getColumnIndexOrThrow(cursor, "visitId");
                        int _cursorIndexOfSegments = CursorUtil.getColumnIndexOrThrow(cursor, "segments");
                        int _cursorIndexOfProperties = CursorUtil.getColumnIndexOrThrow(cursor, "properties");
                        int _cursorIndexOfWelredorId = CursorUtil.getColumnIndexOrThrow(cursor, "welredorId");
                        // Sized from getCount as in the other row branches, so the list never
                        // grows while rows are added.
                        entityList = new ArrayList(cursor.getCount());

                        while (cursor.moveToNext()) {
                            long id = cursor.getLong(_cursorIndexOfId);

                            String userId;
                            if (cursor.isNull(_cursorIndexOfUserId)) {
                                userId = null;
                            } else {
                                userId = cursor.getString(_cursorIndexOfUserId);
                            }

                            String name;
                            if (cursor.isNull(_cursorIndexOfName)) {
                                name = null;
                            } else {
                                name = cursor.getString(_cursorIndexOfName);
                            }

                            Long _tmp;
                            if (cursor.isNull(_cursorIndexOfTime)) {
                                _tmp = null;
                            } else {
                                _tmp = cursor.getLong(_cursorIndexOfTime);
                            }

                            // A NULL time column reaches TimestampConverter as null rather than 0,
                            // because of the isNull check above.
                            Date time = TimestampConverter.fromTimestamp(_tmp);
                            String sessionId;
                            if (cursor.isNull(_cursorIndexOfSessionId)) {
                                sessionId = null;
                            } else {
                                sessionId = cursor.getString(_cursorIndexOfSessionId);
                            }

                            String visitId;
                            if (cursor.isNull(_cursorIndexOfVisitId)) {
                                visitId = null;
                            } else {
                                visitId = cursor.getString(_cursorIndexOfVisitId);
                            }

                            String _tmp_1;
                            if (cursor.isNull(_cursorIndexOfSegments)) {
                                _tmp_1 = null;
                            } else {
                                _tmp_1 = cursor.getString(_cursorIndexOfSegments);
                            }

                            List<String> segments = ListConverter.toList(_tmp_1);

                            String _tmp_2;
                            if (cursor.isNull(_cursorIndexOfProperties)) {
                                _tmp_2 = null;
                            } else {
                                _tmp_2 = cursor.getString(_cursorIndexOfProperties);
                            }

                            // A converter exception here skips setTransactionSuccessful, so the
                            // transaction is rolled back when it ends.
                            Map<String, Object> properties = MapConverter.fromFlattenedMap(_tmp_2);
                            String welredorId;
                            if (cursor.isNull(_cursorIndexOfWelredorId)) {
                                welredorId = null;
                            } else {
                                welredorId = cursor.getString(_cursorIndexOfWelredorId);
                            }

                            // Built in the same argument order as kind 0, which must stay in step
                            // with the EventEntity constructor.
                            entityList.add(new EventEntity(id, userId, name, time, sessionId, visitId, segments, properties, welredorId));
                        }

                        // Reached only when the loop finishes without throwing; it is the point
                        // that allows the transaction to commit.
                        database.setTransactionSuccessful();
                    } finally {
                        cursor.close();
                    }
                } finally {
                    // Ends the transaction after the cursor has already been closed by the inner
                    // finally.
                    database.endTransaction();
                }

                // Returned only after the transaction has ended without throwing.
                return entityList;
            }

        }
    }
}

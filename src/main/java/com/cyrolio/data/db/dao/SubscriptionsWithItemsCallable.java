/*
 * Loads subscriptions together with their listening-progress lists, with one transaction around
 * both the main query and the relation fetch so they read the same data. The cursor is walked
 * twice: the first pass gathers each distinct entity_id as a key mapped to an empty list, the map
 * goes to the DAO's relationship fetch, and the second pass builds each SubscriptionEntity and
 * pairs it with the list under its entity_id. The query is released only in finalize, so the
 * instance can be called again.
 */
package com.cyrolio.data.db.dao;

import android.database.Cursor;

import androidx.collection.LongSparseArray;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.cyrolio.data.db.entity.SubscriptionEntity;

import java.time.Instant;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import listening.SubscriptionWithListeningProgress;

public final class SubscriptionsWithItemsCallable implements Callable<List<SubscriptionWithListeningProgress>> {
    public final SubscriptionsDao_Impl daoImpl;
    public final RoomSQLiteQuery query;

    @Override // java.util.concurrent.Callable
    public final List<SubscriptionWithListeningProgress> call() {
        this.daoImpl.__db.beginTransaction();
        try {
            Cursor _cursor = DBUtil.query(this.daoImpl.__db, this.query, true, null);
            try {
                int _cursorIndexOfEntityId = CursorUtil.getColumnIndexOrThrow(_cursor, "entity_id");
                int _cursorIndexOfSubscriptionId = CursorUtil.getColumnIndexOrThrow(_cursor, "subscription_id");
                int _cursorIndexOfEntityType = CursorUtil.getColumnIndexOrThrow(_cursor, "entity_type");
                int _cursorIndexOfExpiresAt = CursorUtil.getColumnIndexOrThrow(_cursor, "expires_at");
                int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
                int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
                int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
                int _cursorIndexOfStationImage = CursorUtil.getColumnIndexOrThrow(_cursor, "station_image");
                int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
                int _cursorIndexOfIsPremium = CursorUtil.getColumnIndexOrThrow(_cursor, "is_premium");
                int _cursorIndexOfSelected = CursorUtil.getColumnIndexOrThrow(_cursor, "selected");
                LongSparseArray _collectionListeningProgress = new LongSparseArray();
                while (_cursor.moveToNext()) {
                    long _tmpKey = _cursor.getLong(_cursorIndexOfEntityId);
                    // Duplicate entity_ids are put once: rows with entity_id 7, 7 and 9 yield keys
                    // 7 and 9, and both rows for 7 later share the same list object.
                    if (!_collectionListeningProgress.containsKey(_tmpKey)) {
                        _collectionListeningProgress.put(_tmpKey, new ArrayList());
                    }
                }
                // Rewinds to before the first row so the second loop starts at row one; without it
                // the cursor sits past the end and the second loop would read nothing.
                _cursor.moveToPosition(-1);
                // The relationship fetch receives the keyed map before any result is built; the
                // lists paired below are the ones this map holds afterwards.
                this.daoImpl.__fetchRelationshipListeningProgressEntity(_collectionListeningProgress);
                List<SubscriptionWithListeningProgress> _result = new ArrayList<>(_cursor.getCount());
                while (_cursor.moveToNext()) {
                    // _tmp is recreated as null on each row and carries duration, so a NULL
                    // duration never inherits the previous row's value.
                    Long _tmp = null;
                    int _tmpEntityId = _cursor.getInt(_cursorIndexOfEntityId);
                    int _tmpSubscriptionId = _cursor.getInt(_cursorIndexOfSubscriptionId);
                    String _tmpEntityType = _cursor.getString(_cursorIndexOfEntityType);
                    Long _tmp2 = _cursor.isNull(_cursorIndexOfExpiresAt) ? null : Long.valueOf(_cursor.getLong(_cursorIndexOfExpiresAt));
                    // Timestamps are converted only when present; NULL stays a null Instant.
                    Instant _tmpExpiresAt = _tmp2 == null ? null : this.daoImpl.__converters.fromLong(_tmp2.longValue());
                    Long _tmp_1 = _cursor.isNull(_cursorIndexOfUpdatedAt) ? null : Long.valueOf(_cursor.getLong(_cursorIndexOfUpdatedAt));
                    Instant _tmpUpdatedAt = _tmp_1 == null ? null : this.daoImpl.__converters.fromLong(_tmp_1.longValue());
                    String _tmpTitle = _cursor.isNull(_cursorIndexOfTitle) ? null : _cursor.getString(_cursorIndexOfTitle);
                    String _tmpImage = _cursor.isNull(_cursorIndexOfImage) ? null : _cursor.getString(_cursorIndexOfImage);
                    String _tmpStationImage = _cursor.isNull(_cursorIndexOfStationImage) ? null : _cursor.getString(_cursorIndexOfStationImage);
                    if (!_cursor.isNull(_cursorIndexOfDuration)) {
                        _tmp = Long.valueOf(_cursor.getLong(_cursorIndexOfDuration));
                    }
                    boolean z = false;
                    boolean _tmpIsPremium = _cursor.getInt(_cursorIndexOfIsPremium) != 0;
                    // Nonzero selected means true; z starts false on each row.
                    if (_cursor.getInt(_cursorIndexOfSelected) != 0) {
                        z = true;
                    }
                    SubscriptionEntity _tmpSubscription = new SubscriptionEntity(_tmpEntityId, _tmpSubscriptionId, _tmpEntityType, _tmpExpiresAt, _tmpUpdatedAt, _tmpTitle, _tmpImage, _tmpStationImage, _tmp, _tmpIsPremium, z);
                    // The lookup reads entity_id as a long again, matching the key form used in
                    // the first pass.
                    ArrayList arrayList = (ArrayList) _collectionListeningProgress.get(_cursor.getLong(_cursorIndexOfEntityId));
                    if (arrayList != null) {
                        _result.add(new SubscriptionWithListeningProgress(_tmpSubscription, arrayList));
                    } else {
                        // A missing list throws IllegalStateException, and the transaction is then
                        // ended without being marked successful.
                        throw new IllegalStateException("Required value was null.");
                    }
                }
                // Marked successful only after every row is built, so any earlier throw ends the
                // transaction unmarked.
                this.daoImpl.__db.setTransactionSuccessful();
                return _result;
            } finally {
                // The cursor closes before the outer finally ends the transaction.
                _cursor.close();
            }
        } finally {
            this.daoImpl.__db.endTransaction();
        }
    }

    public SubscriptionsWithItemsCallable(SubscriptionsDao_Impl daoImpl, RoomSQLiteQuery query) {
        this.daoImpl = daoImpl;
        this.query = query;
    }

    @Override
    public final void finalize() {
        this.query.release();
    }
}

/*
 * Turns pages of subscription rows into SubscriptionWithListeningProgress items for Room's
 * limit/offset paging. convertRows reads each page cursor twice. The first pass collects the
 * distinct entity_id values as keys of a LongSparseArray, each holding an empty list, and hands
 * that map to the dao's fetchRelationshipListeningProgressEntity. The second pass maps each row to
 * a SubscriptionEntity and pairs it with the list stored under its entity_id. Timestamps go
 * through the dao's instantConverter only when the column is non-null, and integer flags become
 * booleans by a non-zero test.
 */
package com.cyrolio.data.db.dao;

import android.database.Cursor;

import androidx.collection.LongSparseArray;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.paging.LimitOffsetPagingSource;
import androidx.room.util.CursorUtil;

import com.cyrolio.data.db.entity.ListeningProgressEntity;
import com.cyrolio.data.db.entity.SubscriptionEntity;

import java.time.Instant;
import java.util.ArrayList;

import listening.SubscriptionWithListeningProgress;

public final class SubscriptionPagingSource extends LimitOffsetPagingSource<SubscriptionWithListeningProgress> {
  public final SubscriptionsDao_Impl dao;

  /**
   * sourceQuery, db and tables go to LimitOffsetPagingSource, which runs the query for each page
   * and watches the named tables. The dao is kept for its converter and relationship fetch.
   */
  public SubscriptionPagingSource(final RoomSQLiteQuery sourceQuery,
      final SubscriptionsDao_Impl dao, final RoomDatabase db,
      final String[] tables) {
    super(sourceQuery, db, tables);
    this.dao = dao;
  }

  @Override
  public final ArrayList<SubscriptionWithListeningProgress> convertRows(final Cursor cursor) {
    // Column indexes are looked up once per page cursor. A missing column throws before any row is
    // read.
    final int _cursorIndexOfEntityId = CursorUtil.getColumnIndexOrThrow(cursor, "entity_id");
    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "subscription_id");
    final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(cursor, "entity_type");
    final int _cursorIndexOfExpiresAt = CursorUtil.getColumnIndexOrThrow(cursor, "expires_at");
    final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(cursor, "updated_at");
    final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(cursor, "title");
    final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(cursor, "image");
    final int _cursorIndexOfStationImage = CursorUtil.getColumnIndexOrThrow(cursor, "station_image");
    final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(cursor, "duration");
    final int _cursorIndexOfIsPremium = CursorUtil.getColumnIndexOrThrow(cursor, "is_premium");
    final int _cursorIndexOfSelected = CursorUtil.getColumnIndexOrThrow(cursor, "selected");
    // Keys are entity_id read as long, so rows sharing an id share one list. Two rows with
    // entity_id 7 both end up paired with the same list object.
    final LongSparseArray<ArrayList<ListeningProgressEntity>> _collectionListeningProgressEntity = new LongSparseArray<ArrayList<ListeningProgressEntity>>();
    while (cursor.moveToNext()) {
      final long _tmpKey;
      _tmpKey = cursor.getLong(_cursorIndexOfEntityId);
      // The containsKey guard keeps the first list for a repeated id instead of replacing it with
      // a new empty one.
      if (!_collectionListeningProgressEntity.containsKey(_tmpKey)) {
        _collectionListeningProgressEntity.put(_tmpKey, new ArrayList<ListeningProgressEntity>());
      }
    }
    // This rewinds to before the first row. Without it, the second while(moveToNext) would start
    // past the end and produce an empty page.
    cursor.moveToPosition(-1);
    // This call must come between the two passes: the keys exist only after pass one, and pass two
    // reads the lists under those keys.
    dao.fetchRelationshipListeningProgressEntity(_collectionListeningProgressEntity);
    // The list is presized to the page's row count, so an empty page returns an empty list.
    final ArrayList<SubscriptionWithListeningProgress> _result = new ArrayList<SubscriptionWithListeningProgress>(cursor.getCount());
    while (cursor.moveToNext()) {
      final ArrayList<ListeningProgressEntity> _tmpListeningProgressEntityCollection;
      final Long _tmp;
      final Long _tmp_1;
      final SubscriptionEntity _item;
      final int _tmpId;
      _tmpId = cursor.getInt(_cursorIndexOfEntityId);
      final int _tmpListId;
      _tmpListId = cursor.getInt(_cursorIndexOfId);
      final String _tmpType;
      _tmpType = cursor.getString(_cursorIndexOfType);
      final Instant _tmpExpiresAt;
      // Checking isNull first keeps a NULL expires_at as null instead of reading 0 and converting
      // it.
      if (cursor.isNull(_cursorIndexOfExpiresAt)) {
        _tmp = null;
      } else {
        _tmp = cursor.getLong(_cursorIndexOfExpiresAt);
      }
      if (_tmp == null) {
        _tmpExpiresAt = null;
      } else {
        _tmpExpiresAt = dao.instantConverter.fromLong(_tmp);
      }
      final Instant _tmpUpdatedAt;
      // updated_at gets the same two-step null handling as expires_at.
      if (cursor.isNull(_cursorIndexOfUpdatedAt)) {
        _tmp_1 = null;
      } else {
        _tmp_1 = cursor.getLong(_cursorIndexOfUpdatedAt);
      }
      if (_tmp_1 == null) {
        _tmpUpdatedAt = null;
      } else {
        _tmpUpdatedAt = dao.instantConverter.fromLong(_tmp_1);
      }
      final String _tmpTitle;
      if (cursor.isNull(_cursorIndexOfTitle)) {
        _tmpTitle = null;
      } else {
        _tmpTitle = cursor.getString(_cursorIndexOfTitle);
      }
      final String _tmpImage;
      if (cursor.isNull(_cursorIndexOfImage)) {
        _tmpImage = null;
      } else {
        _tmpImage = cursor.getString(_cursorIndexOfImage);
      }
      final String _tmpStationImage;
      if (cursor.isNull(_cursorIndexOfStationImage)) {
        _tmpStationImage = null;
      } else {
        _tmpStationImage = cursor.getString(_cursorIndexOfStationImage);
      }
      final Long _tmpDuration;
      if (cursor.isNull(_cursorIndexOfDuration)) {
        _tmpDuration = null;
      } else {
        _tmpDuration = cursor.getLong(_cursorIndexOfDuration);
      }
      final boolean _tmpIsPremium;
      final int _tmp_3;
      // Stored integers become booleans: 0 gives false and any other value gives true.
      _tmp_3 = cursor.getInt(_cursorIndexOfIsPremium);
      _tmpIsPremium = _tmp_3 != 0;
      final boolean _tmpSelected;
      final int _tmp_4;
      _tmp_4 = cursor.getInt(_cursorIndexOfSelected);
      _tmpSelected = _tmp_4 != 0;
      _item = new SubscriptionEntity(_tmpId, _tmpListId, _tmpType, _tmpExpiresAt, _tmpUpdatedAt, _tmpTitle, _tmpImage, _tmpStationImage, _tmpDuration, _tmpIsPremium, _tmpSelected);
      final long _tmpKey_1;
      // The same entity_id column is read again as long so it matches the keys written in pass
      // one. For example, int 7 and long 7 both look up key 7.
      _tmpKey_1 = cursor.getLong(_cursorIndexOfEntityId);
      _tmpListeningProgressEntityCollection = _collectionListeningProgressEntity.get(_tmpKey_1);
      // Pass one put a list under every entity_id in this cursor. A null here stops conversion
      // with IllegalStateException rather than building an item with a null collection.
      if (_tmpListeningProgressEntityCollection == null) {
        throw new IllegalStateException("Required value was null.".toString());
      }
      _result.add(new SubscriptionWithListeningProgress(_item, _tmpListeningProgressEntityCollection));
    }
    return _result;
  }
}

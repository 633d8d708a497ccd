/*
 * Implements the alias storage operations against a Room database, with the SQL for the aliases
 * table written out here. Every write runs inside a database transaction, and reads map cursor
 * rows to plain values. deleteAliasesExpiringAt wraps the base class's read-then-delete in one
 * outer transaction, and aliases() exposes a Flowable tied to the aliases table.
 */
package alias.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.work.impl.model.e_2;
import androidx.work.impl.model.n_2;

import roomutil.DBUtil;
import roomutil.StringUtil;

import com.welredor.android.identify.db.model.AliasEntity;

import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AliasDaoImpl extends AliasDao {
  public final RoomDatabase __db;

  public final androidx.work.impl.model.b __insertionAdapterOfAliasEntity;

  public final n_2 __preparedStmtOfDeleteAlias;

  public AliasDaoImpl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAliasEntity = new androidx.work.impl.model.b(__db, 9);
    this.__preparedStmtOfDeleteAlias = new n_2(__db, 27);
  }

  // The IN list gets one placeholder per tag, so the SQL is compiled on every call instead of
  // reusing a prepared statement. With two tags, they are bound in list order at indexes 1 and 2.
  @Override
  public void deleteAliases(final List<String> tags) {
    __db.assertNotSuspendingTransaction();
    final StringBuilder _stringBuilder = new StringBuilder();
    _stringBuilder.append("\n");
    _stringBuilder.append("        DELETE FROM aliases\n");
    _stringBuilder.append("        WHERE tag IN(");
    final int _inputSize = tags.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    _stringBuilder.append("\n");
    _stringBuilder.append("        ");
    final String _sql = _stringBuilder.toString();
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    for (String _item : tags) {
      // A null tag is bound as SQL NULL, which an IN comparison never matches, so that entry
      // deletes nothing.
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    // Only the execution runs inside the transaction. It is ended in finally, so a failing delete
    // is not marked successful and rolls back.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // RxRoom re-runs the query whenever the aliases table is invalidated, so subscribers receive a
  // fresh full list after each change; the true argument runs each query in a transaction.
  @Override
  public Flowable<List<AliasEntity>> aliases() {
    final String _sql = "SELECT * FROM aliases";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.Companion.acquire(_sql, 0);
    return RxRoom.createFlowable(__db, true, new String[] {"aliases"}, new e_2(8, this, _statement));
  }

  @Override
  public ArrayList getTagsExpiringAt(final long expiry) {
    final String _sql = "\n"
            + "            SELECT tag FROM aliases\n"
            + "            WHERE expiry <= ?\n"
            + "        ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.Companion.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, expiry);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column 0 is the only selected column, the tag. Null tags are added as null entries rather
      // than skipped, and no matching rows gives an empty list.
      final ArrayList _result = new ArrayList(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final String _item;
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
  public void deleteAlias(final String aliasTag) {
    __db.assertNotSuspendingTransaction();
    // The shared prepared statement is taken for this call and handed back in finally, after the
    // transaction has ended.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAlias.acquire();
    int _argIndex = 1;
    if (aliasTag == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, aliasTag);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAlias.release(_stmt);
    }
  }

  // An outer transaction makes the tag lookup and the bulk delete commit together. If the delete
  // throws, nothing is committed and no tags are returned.
  @Override
  public List<String> deleteAliasesExpiringAt(final long expiry) {
    __db.beginTransaction();
    try {
      final List<String> _result = super.deleteAliasesExpiringAt(expiry);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // The whole batch is inserted in one transaction, so if the insert throws, none of the rows are
  // committed.
  @Override
  public List<Long> insertAliases(final AliasEntity... aliases) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final List<Long> _result = __insertionAdapterOfAliasEntity.insertAndReturnIdsList(aliases);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}

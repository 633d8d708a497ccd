/*
 * Deletes, inside one transaction, the rows matched by the DAO's shared delete-by-type statement,
 * with the given type bound as its single argument; call runs the delete and returns Kotlin's
 * Unit.
 */
package com.cyrolio.data.db.dao;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;

@SuppressWarnings({"unchecked", "deprecation"})
public final class DeleteAllOfTypeCallable implements Callable<Object> {
  public final PreferencesDao_Impl dao;

  public final String type;

  public DeleteAllOfTypeCallable(PreferencesDao_Impl dao, String type) {
    this.dao = dao;
    this.type = type;
  }

  public final void execute() {
    // The statement is acquired here and handed back in the outer finally, so the DAO can reuse it
    // even when the delete throws.
    final SupportSQLiteStatement _stmt = dao.deleteByTypeStatement.acquire();
    int _argIndex = 1;
    // Placeholders are numbered from 1, so index 1 fills the statement's first "?".
    _stmt.bindString(_argIndex, type);
    final RoomDatabase database = dao.database;
    try {
      database.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        database.setTransactionSuccessful();
      } finally {
        database.endTransaction();
      }
    } finally {
      dao.deleteByTypeStatement.release(_stmt);
    }
  }

  @Override
  public final Object call() {
    execute();
    return Unit.INSTANCE;
  }
}

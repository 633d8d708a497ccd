/*
 * Clears the rows targeted by the DAO's shared delete-all statement inside one transaction; call
 * runs the delete and returns Unit, for callers that expect a value from a write.
 */
package com.cyrolio.data.db.dao;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;

@SuppressWarnings({"unchecked", "deprecation"})
public final class DeleteAllPreferencesCallable implements Callable<Object> {
  public final PreferencesDao_Impl dao;

  public DeleteAllPreferencesCallable(PreferencesDao_Impl dao) {
    this.dao = dao;
  }

  public final void execute() {
    final SupportSQLiteStatement _stmt = dao.deleteAllStatement.acquire();
    final RoomDatabase database = dao.database;
    try {
      database.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        // This is reached only if the delete returns; an exception skips it, and endTransaction in
        // the finally then rolls the change back.
        database.setTransactionSuccessful();
      } finally {
        database.endTransaction();
      }
    } finally {
      dao.deleteAllStatement.release(_stmt);
    }
  }

  @Override
  public final Object call() {
    execute();
    return Unit.INSTANCE;
  }
}

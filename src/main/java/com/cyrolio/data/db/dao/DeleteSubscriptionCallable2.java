/*
 * Deletes the rows matched by the DAO's shared delete-by-id statement for one int id, inside a
 * transaction, and returns Unit from call.
 */
package com.cyrolio.data.db.dao;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;

@SuppressWarnings({"unchecked", "deprecation"})
public final class DeleteSubscriptionCallable2 implements Callable<Object> {
  public final PreferencesDao_Impl dao;

  public final int id;

  public DeleteSubscriptionCallable2(PreferencesDao_Impl dao, int id) {
    this.dao = dao;
    this.id = id;
  }

  public final void execute() {
    final SupportSQLiteStatement _stmt = dao.deleteByIdStatement.acquire();
    int _argIndex = 1;
    // SQLite binds integers through bindLong, so the int id is widened; index 1 is the statement's
    // first placeholder.
    _stmt.bindLong(_argIndex, id);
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
      // Releasing in the outer finally returns the statement for reuse even when beginTransaction
      // or the delete fails.
      dao.deleteByIdStatement.release(_stmt);
    }
  }

  @Override
  public final Object call() {
    execute();
    return Unit.INSTANCE;
  }
}

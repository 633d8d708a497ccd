/*
 * Empties whatever the dao's deleteAllStatement targets, inside one transaction, and returns
 * Unit.INSTANCE from call. The statement is borrowed from the dao's shared pool and is always
 * returned to it.
 */
package com.cyrolio.data.db.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class DeleteAllSplitsCallable implements Callable<Object> {
  public final RecentSearchDaoImpl dao;

  public DeleteAllSplitsCallable(final RecentSearchDaoImpl dao) {
    this.dao = dao;
  }

  public void deleteAllSplits() {
    final SharedSQLiteStatement _stmt = dao.deleteAllStatement;
    final SupportSQLiteStatement _internalStmt = _stmt.acquire();
    final RoomDatabase roomDatabase;
    roomDatabase = dao.database;
    try {
      roomDatabase.beginTransaction();
      try {
        _internalStmt.executeUpdateDelete();
        roomDatabase.setTransactionSuccessful();
      } finally {
        // If the update throws, setTransactionSuccessful is skipped and endTransaction rolls back,
        // so the table keeps its rows.
        roomDatabase.endTransaction();
      }
    } finally {
      // This sits in the outer finally, so the statement goes back to the pool even when
      // beginTransaction itself throws.
      _stmt.release(_internalStmt);
    }
  }

  @Override
  public Object call() {
    deleteAllSplits();
    return Unit.INSTANCE;
  }
}

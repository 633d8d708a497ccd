/*
 * Runs the subscriptions dao's setSubscriptionSelectedStatement with two ints fixed at
 * construction, inside one transaction, and returns Unit.INSTANCE from call. The statement is
 * borrowed from the dao's shared pool and returned in finally.
 */
package com.cyrolio.data.db.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class DeleteSplitCallable implements Callable<Object> {
  public final int _internal_baseId;

  public final int _internal_splitId;

  public final SubscriptionsDao_Impl dao;

  public DeleteSplitCallable(final SubscriptionsDao_Impl dao, final int _internal_baseId,
      final int _internal_splitId) {
    this.dao = dao;
    this._internal_baseId = _internal_baseId;
    this._internal_splitId = _internal_splitId;
  }

  public void deleteSplit() {
    final SharedSQLiteStatement _stmt = dao.setSubscriptionSelectedStatement;
    final SupportSQLiteStatement _internalStmt = _stmt.acquire();
    // SQLite bind indexes start at 1: _internal_baseId fills the first placeholder and
    // _internal_splitId the second. Binding happens before the transaction opens.
    int _argIndex = 1;
    _internalStmt.bindLong(_argIndex, _internal_baseId);
    _argIndex = 2;
    _internalStmt.bindLong(_argIndex, _internal_splitId);
    final RoomDatabase roomDatabase;
    roomDatabase = dao.db;
    try {
      roomDatabase.beginTransaction();
      try {
        // A failure here skips setTransactionSuccessful, so endTransaction rolls the change back.
        _internalStmt.executeUpdateDelete();
        roomDatabase.setTransactionSuccessful();
      } finally {
        roomDatabase.endTransaction();
      }
    } finally {
      // The outer finally returns the statement to the pool on every path, including a failed
      // beginTransaction.
      _stmt.release(_internalStmt);
    }
  }

  @Override
  public Object call() {
    deleteSplit();
    return Unit.INSTANCE;
  }
}

/*
 * Binds an int and a string to the subscriptions dao's setAllSubscriptionsSelectedStatement and
 * runs it inside one transaction, returning Unit.INSTANCE from call. The bound values are fixed at
 * construction, and the shared statement is released in finally.
 */
package com.cyrolio.data.db.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class DeleteSubscriptionCallable implements Callable<Object> {
  public final int _internal_id;

  public final String _internal_type;

  public final SubscriptionsDao_Impl dao;

  public DeleteSubscriptionCallable(final SubscriptionsDao_Impl dao, final int _internal_id,
      final String _internal_type) {
    this.dao = dao;
    this._internal_id = _internal_id;
    this._internal_type = _internal_type;
  }

  public void deleteSubscription() {
    final SharedSQLiteStatement _stmt = dao.setAllSubscriptionsSelectedStatement;
    final SupportSQLiteStatement _internalStmt = _stmt.acquire();
    int _argIndex = 1;
    // Index 1 receives the int id, widened to long by bindLong.
    _internalStmt.bindLong(_argIndex, _internal_id);
    _argIndex = 2;
    // There is no null branch here, so callers must pass a non-null type.
    _internalStmt.bindString(_argIndex, _internal_type);
    final RoomDatabase roomDatabase;
    roomDatabase = dao.db;
    try {
      roomDatabase.beginTransaction();
      try {
        _internalStmt.executeUpdateDelete();
        roomDatabase.setTransactionSuccessful();
      } finally {
        roomDatabase.endTransaction();
      }
    } finally {
      // Releasing in the outer finally returns the statement to the pool even if the transaction
      // never began.
      _stmt.release(_internalStmt);
    }
  }

  @Override
  public Object call() {
    deleteSubscription();
    return Unit.INSTANCE;
  }
}

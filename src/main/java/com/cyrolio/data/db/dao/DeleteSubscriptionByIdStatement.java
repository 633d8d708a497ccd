/*
 * Supplies the SQL for a reusable Room statement that removes every subscriptions row whose
 * entity_id equals its one bound argument.
 */
package com.cyrolio.data.db.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

@SuppressWarnings({"unchecked", "deprecation"})
public final class DeleteSubscriptionByIdStatement extends SharedSQLiteStatement {
  public DeleteSubscriptionByIdStatement(RoomDatabase database) {
    super(database);
  }

  @Override
  public final String createQuery() {
    final String _query = "DELETE FROM subscriptions WHERE entity_id = ?";
    return _query;
  }
}
